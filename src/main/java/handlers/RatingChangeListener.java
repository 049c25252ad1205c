/*
 * Enables the rate prompt's submit button at full opacity once a rating above 0 is picked; nothing
 * here disables it again.
 */
package handlers;

import android.app.Activity;
import android.widget.Button;
import android.widget.RatingBar;

/**
 * A rating above 0 enables the rate prompt's submit button at full alpha.
 */
public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    private final Button submit;

    public RatingChangeListener(Activity activity, Button submit) {
        this.submit = submit;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating > 0) {
            submit.setEnabled(true);
            submit.setAlpha(1f);
        }
    }
}
