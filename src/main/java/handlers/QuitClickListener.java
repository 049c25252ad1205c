/*
 * The positive button of MainActivity's quit dialog. It goes through
 * MainActivity.callSuperOnBackPressed, because only MainActivity itself can call its superclass's
 * onBackPressed.
 */
package handlers;

import android.content.DialogInterface;

import cute.cats.kittens.wallpapers.activity.MainActivity;

/**
 * "Yes" on the quit dialog: leaves through the base back behaviour.
 */
public class QuitClickListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;

    public QuitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.callSuperOnBackPressed(activity);
    }
}
