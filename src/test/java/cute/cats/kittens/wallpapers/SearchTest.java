package cute.cats.kittens.wallpapers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import cute.cats.kittens.wallpapers.activity.ListWallpActivity;
import cute.cats.kittens.wallpapers.activity.SearchActivity;
import cute.cats.kittens.wallpapers.local.App;
import cute.cats.kittens.wallpapers.model.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTest {

    static SearchActivity open(int configVersion) throws Exception {
        App.instance.daoSession.getAppConfigDao().insertOrReplace(new AppConfig(1L, configVersion));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        await(() -> search.flipper.getDisplayedChild() != 0);
        return search;
    }

    static int savedVersion() {
        return App.instance.getSharedPreferences("nature_version", Context.MODE_PRIVATE).getInt("nature_version", 0);
    }

    @Test
    public void fetchesTheCategoriesAndFindsThemAsYouType() throws Exception {
        SearchActivity search = open(1);
        assertEquals(1, savedVersion());
        assertEquals(3, App.instance.daoSession.getCategoryDao().count());
        search.searchInput.setText("kit");
        assertEquals(2, search.results.size());
        assertEquals("2 found", search.statusText.getText().toString());
        search.searchInput.setText("dogs");
        assertEquals(0, search.results.size());
        search.searchInput.setText("");
        assertEquals(0, search.results.size());
        search.searchInput.setText("black");
        item(search.resultsList, 0, 0).performClick();
        Intent list = started(ListWallpActivity.class);
        assertEquals("black", list.getStringExtra("url"));
    }

    @Test
    public void fetchesOnlyWhenTheVersionChangesAndRetries() throws Exception {
        open(1);
        stopServer();
        assertEquals(1, open(1).flipper.getDisplayedChild());
        SearchActivity search = open(2);
        assertEquals(2, search.flipper.getDisplayedChild());
        assertEquals(1, savedVersion());
        startServer();
        search.searchButton.performClick();
        await(() -> search.flipper.getDisplayedChild() == 1);
        assertEquals(2, savedVersion());
    }
}
