// Stand-in for AndroidX core's ContextCompat.checkSelfPermission.
package contextcompat;

import android.content.Context;
import android.os.Process;

public class SelfPermission {

    /** 0 (PERMISSION_GRANTED) when this app holds the permission, else -1. */
    public static int check(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
