/*
 * Handles the report dialog's buttons, chosen by mode. Mode 1 reads the reason checked in
 * rg_image_violation and builds a mailto intent to developer_email_address. The intent carries
 * report_subject and the activity's reportText followed by the reason. Every mode ends by
 * dismissing reportDialog.
 */
package handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cute.cats.kittens.wallpapers.R;
import cute.cats.kittens.wallpapers.activity.SetWallpaperActivity;

/**
 * The report dialog's buttons: 0 cancels; 1 emails the report with its reason to the developer.
 */
public class ReportDialogClick implements View.OnClickListener {

    private final SetWallpaperActivity activity;
    private final int mode;

    public ReportDialogClick(SetWallpaperActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 1) {
            RadioGroup reasons = (RadioGroup) activity.reportDialog.findViewById(R.id.rg_image_violation);
            // A reason must be checked here: getCheckedRadioButtonId returns -1 when none is, and
            // ReportReasonListener enables submit only while one is.
            RadioButton reason = (RadioButton) reasons.findViewById(reasons.getCheckedRadioButtonId());
            // ACTION_SENDTO with a bare mailto: URI limits the handlers to mail apps; the
            // recipient goes into EXTRA_EMAIL as an array.
            Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.developer_email_address)});
            email.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.report_subject));
            email.putExtra(Intent.EXTRA_TEXT, activity.reportText + "\nReason : " + reason.getText());
            // With no mail app installed, the exception is swallowed and the dialog still closes.
            try {
                activity.startActivity(email);
            } catch (ActivityNotFoundException ignored) {
            }
        }
        activity.reportDialog.dismiss();
    }
}
