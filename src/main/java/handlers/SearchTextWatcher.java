/*
 * Watches SearchActivity's query field. After each edit it trims the text and searches the cached
 * categories through appHolder. It then replaces the result list, the adapter and the count label;
 * the other two callbacks do nothing.
 */
package handlers;

import adapters.SearchAdapter;

import android.text.Editable;
import android.text.TextWatcher;

import cute.cats.kittens.wallpapers.R;
import cute.cats.kittens.wallpapers.activity.SearchActivity;

import java.util.ArrayList;

/**
 * Lists the categories whose title contains the typed query, with their count.
 */
public class SearchTextWatcher implements TextWatcher {

    private final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.query = s.toString().trim();
        // A blank query gives no results, because the pattern "%%" would match every title.
        activity.results = activity.query.isEmpty() ? new ArrayList<>() : new ArrayList<>(activity.appHolder.searchCategories(activity.query));
        // A new adapter is made on each edit, since the result list is replaced rather than
        // changed in place.
        activity.adapter = new SearchAdapter(activity, activity.results);
        activity.resultsList.setAdapter(activity.adapter);
        // search_count is formatted with the number of results, for example 3 when three titles
        // match.
        activity.statusText.setText(activity.getString(R.string.search_count, activity.results.size()));
    }
}
