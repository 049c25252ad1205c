/*
 * Shows one wallpaper collection in a grid of three spans and loads it page by page. The title and
 * URL come from launch extras. onCreate requests the first page right away, and an endless-scroll
 * listener and a retry button handle later loads. The page counter, loading and end flags, item
 * list and adapter are public fields, so PageCallback, EndlessScrollListener, RetryClickListener
 * and SpanLookup can reach them through the activity they each receive.
 */
package cute.cats.kittens.wallpapers.activity;

import adapters.WallpaperAdapter;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import compat.BaseActivity;

import cute.cats.kittens.wallpapers.R;

import handlers.EndlessScrollListener;
import handlers.PageCallback;
import handlers.RetryClickListener;
import handlers.SpanLookup;

import java.io.Serializable;
import java.util.ArrayList;

public class ListWallpActivity extends BaseActivity implements Serializable {

    public static final int initialValue = 0;
    public Toolbar toolbar;
    public String title = null;
    public String url;
    /**
     * Page index passed to getWallpapers. The first request uses 0.
     */
    public int page = 0;
    public boolean loading = false;
    public boolean endReached = false;
    public RecyclerView wallpaperList;
    public WallpaperAdapter adapter;
    public GridLayoutManager layoutManager;
    public ArrayList items;
    public ProgressBar progressBar;
    public ViewFlipper flipper;
    public Button retryButton;

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem){
        int id = menuItem.getItemId();
        if(id == android.R.id.home){
            onBackPressed();
            return true;
        }else{
            return super.onOptionsItemSelected(menuItem);
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_wall);

        // url is read only when a title extra exists. Without that extra, both stay null, and the
        // title view and the request both receive null.
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
            url = getIntent().getStringExtra("url");
        }
        items = new ArrayList<>();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        wallpaperList = (RecyclerView) findViewById(R.id.wpList);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        flipper = (ViewFlipper) findViewById(R.id.view_flipper);
        retryButton = (Button) findViewById(R.id.retry_btn);
        layoutManager = new GridLayoutManager(3);

        layoutManager.spanSizeLookup = new SpanLookup(this);
        wallpaperList.setLayoutManager(layoutManager);

        setActionBar(toolbar);
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        TextView textView = (TextView) findViewById(R.id.toolbar_title);
        textView.setText(title);
        // Child 0 of the flipper is shown before the first request is enqueued.
        flipper.setDisplayedChild(0);
        // Requests the first page with page still 0. The 0 passed to PageCallback matches the 0
        // given to the scroll and retry listeners below.
        ApiClient.getInstance().getWallpapers(url, page).enqueue(new PageCallback(this, 0));

        wallpaperList.addOnScrollListener(new EndlessScrollListener(this, layoutManager, 0));
        retryButton.setOnClickListener(new RetryClickListener(0, this));
    }
}
