package cute.cats.kittens.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;

import cute.cats.kittens.wallpapers.activity.MainActivity;
import cute.cats.kittens.wallpapers.local.App;
import cute.cats.kittens.wallpapers.services.MyFirebaseInstanceIDService;
import cute.cats.kittens.wallpapers.services.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PushTest extends AppTest {

    static Notification deliver(Class<? extends Service> service, Intent message) {
        Robolectric.buildService(service, message.putExtra("title", "New cats").putExtra("body", "Ten kittens")).create().startCommand(0, 1);
        NotificationManager manager = App.instance.getSystemService(NotificationManager.class);
        Notification posted = shadowOf(manager).getNotification(399);
        manager.cancelAll();
        return posted;
    }

    static Intent tapped(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aMessageBecomesANotificationThatOpensMain() {
        Notification posted = deliver(MyFirebaseMessagingService.class, new Intent().putExtra("imageUrl", "content://nowhere/cat.png"));
        assertEquals("apkstudio_CuteCats", posted.getChannelId());
        assertEquals("New cats", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten kittens", posted.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)[0]);
        assertEquals(MainActivity.class.getName(), tapped(posted).getComponent().getClassName());
        assertNull(deliver(MyFirebaseInstanceIDService.class, new Intent()));
    }

    @Test
    public void rateOpensTheStoreOnceAndInstaOpensInstagram() {
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent().putExtra("rate", "some.app")).create().startCommand(0, 1);
        Intent rate = tapped(deliver(MyFirebaseMessagingService.class, new Intent().putExtra("rate", "some.app")));
        assertEquals("market://details?id=some.app", rate.getDataString());
        assertNull(deliver(MyFirebaseMessagingService.class, new Intent().putExtra("rate", "some.app")));
        Intent insta = tapped(deliver(MyFirebaseMessagingService.class, new Intent().putExtra("insta", "https://instagram.com/cats")));
        assertEquals("com.instagram.android", insta.getPackage());
    }
}
