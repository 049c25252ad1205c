/*
 * Dismisses the dialog it belongs to and does nothing more; it keeps no reference to the activity
 * passed in.
 */
package handlers;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the dialog that tells of a denied storage permission.
 */
public class PermissionDeniedClick implements DialogInterface.OnClickListener {

    public PermissionDeniedClick(Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
