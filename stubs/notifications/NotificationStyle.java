// Stand-in for AndroidX core's NotificationCompat.InboxStyle: its lines become a framework InboxStyle.
package notifications;

import android.app.Notification;

import java.util.ArrayList;

public class NotificationStyle {

    public ArrayList<CharSequence> lines = new ArrayList<>();

    /**
     * The kind is ignored; every style built is an inbox style.
     */
    public NotificationStyle(int kind) {
    }

    Notification.Style toStyle() {
        Notification.InboxStyle style = new Notification.InboxStyle();
        for (CharSequence line : lines) {
            style.addLine(line);
        }
        return style;
    }
}
