/*
 * A Retrofit interface for the wallpaper API. It serves a paged feed fetched by a full or relative
 * URL, the startup config, and the search categories. getInstance returns one client whose base
 * URL is the api_url string resource and whose JSON is parsed by Gson. Callbacks are posted to the
 * main looper, so callers may update views in them directly.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import cute.cats.kittens.wallpapers.R;
import cute.cats.kittens.wallpapers.local.App;
import cute.cats.kittens.wallpapers.model.AppConfig;
import cute.cats.kittens.wallpapers.model.Category;
import cute.cats.kittens.wallpapers.model.Wallp;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The wallpaper API, served at the string resource api_url; callbacks run on the main thread.
 */
public interface ApiClient {

    /** One page, from 0, of the feed at url. */
    @GET
    Call<List<Wallp>> getWallpapers(@Url String url, @Query("page") int page);

    @GET("startup")
    Call<AppConfig> getStartupData();

    @GET("search")
    Call<List<Category>> getSearchData();

    /**
     * Holder's static field is initialized only when Holder is first used, which gives a lazy,
     * thread-safe singleton; App.instance must be set by then.
     */
    static ApiClient getInstance() {
        return Holder.INSTANCE;
    }

    /** Built on first use and shared by every request. */
    class Holder {
        static final ApiClient INSTANCE = new Retrofit.Builder()
                .baseUrl(App.instance.getString(R.string.api_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build().create(ApiClient.class);
    }
}
