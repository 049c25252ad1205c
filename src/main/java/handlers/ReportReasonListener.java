/*
 * Enables the report dialog's submit button while a reason is checked; checkedId is -1 when the
 * group is cleared, which disables the button again.
 */
package handlers;

import android.app.Activity;
import android.widget.Button;
import android.widget.RadioGroup;

/**
 * A checked report reason enables the report dialog's submit button.
 */
public class ReportReasonListener implements RadioGroup.OnCheckedChangeListener {

    private final Button submit;

    public ReportReasonListener(Activity activity, Button submit) {
        this.submit = submit;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        submit.setEnabled(checkedId != -1);
    }
}
