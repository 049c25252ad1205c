package cute.cats.kittens.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import cute.cats.kittens.wallpapers.activity.AboutUsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutTest extends AppTest {

    @Test
    public void showsTheVersionMailsTheDeveloperAndOpensTheStore() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Version 2.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.emailButton.performClick();
        Intent email = nextStarted();
        assertEquals("mailto:", email.getDataString());
        assertEquals("apkstudio.dev@gmail.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        about.otherButton.performClick();
        assertEquals("market://search?q=pub:apkstudio", nextStarted().getDataString());
        // A browser is installed, no store app: the web page opens.
        ComponentName browser = new ComponentName("web.browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(about.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(about.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(about.getApplication()).checkActivities(true);
        about.emailButton.performClick();
        about.otherButton.performClick();
        assertEquals("https://play.google.com/store/search?q=pub:apkstudio", nextStarted().getDataString());
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }
}
