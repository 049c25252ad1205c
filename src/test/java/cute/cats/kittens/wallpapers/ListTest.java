package cute.cats.kittens.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import cute.cats.kittens.wallpapers.activity.ListWallpActivity;
import cute.cats.kittens.wallpapers.activity.SetWallpaperActivity;
import cute.cats.kittens.wallpapers.model.Wallp;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ListTest extends AppTest {

    static ListWallpActivity open(String url) throws Exception {
        Intent intent = new Intent().putExtra("title", "Kittens").putExtra("url", url);
        ListWallpActivity list = Robolectric.buildActivity(ListWallpActivity.class, intent).setup().get();
        await(() -> list.flipper.getDisplayedChild() != 0);
        return list;
    }

    @Test
    public void showsTheFirstPageAndOpensATappedWallpaper() throws Exception {
        ListWallpActivity list = open("collection");
        assertEquals("Kittens", ((TextView) list.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(9, list.items.size());
        item(list.wallpaperList, 2, 2).performClick();
        Intent open = started(SetWallpaperActivity.class);
        assertEquals(((Wallp) list.items.get(8)).getImage(), open.getStringExtra("image"));
        assertEquals("Kittens", open.getStringExtra("titleCategory"));
    }

    @Test
    public void scrollingToTheBottomLoadsPagesUntilTheLastItem() throws Exception {
        ListWallpActivity list = open("collection");
        for (int page = 1; page <= 2; page++) {
            list.wallpaperList.scrollTo(0, 100000);
            assertTrue(list.loading);
            int footer = list.items.size() - 1;
            assertEquals(null, list.items.get(footer));
            assertEquals(3, list.layoutManager.spanSizeLookup.getSpanSize(footer));
            assertEquals(1, list.layoutManager.spanSizeLookup.getSpanSize(0));
            await(() -> !list.loading);
        }
        assertEquals(20, list.items.size());
        assertTrue(list.endReached);
        list.wallpaperList.scrollTo(0, 0);
        list.wallpaperList.scrollTo(0, 100000);
        assertFalse(list.loading);
        assertEquals(2, list.page);
    }

    @Test
    public void retryLoadsThePageOnceTheServerIsBack() throws Exception {
        stopServer();
        ListWallpActivity list = open("collection");
        assertEquals(2, list.flipper.getDisplayedChild());
        startServer();
        list.retryButton.performClick();
        await(() -> list.flipper.getDisplayedChild() == 1);
        assertEquals(9, list.items.size());
    }
}
