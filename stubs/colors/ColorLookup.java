// Stand-in for AndroidX core's ContextCompat.getColor.
package colors;

import android.content.Context;

public class ColorLookup {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
