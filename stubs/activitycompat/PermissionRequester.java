// Stand-in for AndroidX core's ActivityCompat.requestPermissions.
package activitycompat;

import android.app.Activity;

public class PermissionRequester {

    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
