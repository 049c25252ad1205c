/*
 * Shows a search box over a grid of two spans, backed by locally stored data. onCreate makes sure
 * a shared SessionProvider exists, reads the stored AppConfig row and compares its version with
 * the one saved in preferences. A mismatch enqueues a request for search data, while a match or a
 * missing config shows flipper child 1 at once. Typing is handled by SearchTextWatcher, which
 * receives the activity.
 */
package cute.cats.kittens.wallpapers.activity;

import adapters.SearchAdapter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import compat.BaseActivity;

import cute.cats.kittens.wallpapers.R;
import cute.cats.kittens.wallpapers.local.App;
import cute.cats.kittens.wallpapers.model.AppConfig;
import cute.cats.kittens.wallpapers.model.DaoSession;

import data.SessionProvider;

import handlers.RetryClickListener;
import handlers.SearchTextWatcher;

import java.util.ArrayList;
import java.util.List;

import shared.Delegate;

public class SearchActivity extends BaseActivity {

    public static final int initialValue = 0;
    public int savedVersion;
    public ArrayList results = new ArrayList<>();
    public Toolbar toolbar;
    public String query;
    public EditText searchInput;
    public RecyclerView resultsList;
    public ViewFlipper flipper;
    public Delegate daoManager;
    public SessionProvider appHolder;
    public SearchAdapter adapter;
    public AppConfig config;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public Button searchButton;
    public TextView statusText;
    public List items = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        daoManager = Delegate.from(this);
        // Lazy shared instance: the first activity to get here wraps the application's DAO
        // session, and later ones reuse it. The cast requires the application object to be an App.
        if (SessionProvider.instance == null) {
            SessionProvider provider = new SessionProvider();
            provider.session = ((App) getApplication()).daoSession;
            SessionProvider.instance = provider;
        }
        appHolder = SessionProvider.instance;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        searchInput = (EditText) findViewById(R.id.et_search);
        resultsList = (RecyclerView) findViewById(R.id.rv_search);
        flipper = (ViewFlipper) findViewById(R.id.view_flipper_search);
        // The view with id retry_btn is bound as searchButton. It gets the same listener class as
        // the list screen's retry, with 1 instead of 0 as the first argument.
        searchButton = (Button) findViewById(R.id.retry_btn);
        statusText = (TextView) findViewById(R.id.status_text);
        resultsList.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(2);
        resultsList.setLayoutManager(layoutManager);

        searchButton.setOnClickListener(new RetryClickListener(1, this));

        // Load the single stored AppConfig row. An empty table yields a null config.
        config = ((DaoSession) daoManager.target).getAppConfigDao().queryBuilder().build().unique();

        prefs = getSharedPreferences("nature_version", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // A missing key yields 0, so a stored config whose version is 0 counts as matching and
        // skips the request.
        savedVersion = prefs.getInt("nature_version", 0);

        setActionBar(toolbar);
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // Example: config version 5 with saved version 3 enqueues a fetch. Versions 5 and 5, or no
        // config row at all, show child 1 with no request.
        if (config != null && config.getVersion() != savedVersion) {
            ApiClient.getInstance().getSearchData().enqueue(new Delegate(4, this));
        } else {
            flipper.setDisplayedChild(1);
        }

        searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }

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
}
