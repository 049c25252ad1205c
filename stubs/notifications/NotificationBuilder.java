// Stand-in for AndroidX core's NotificationCompat.Builder: its fields are set directly and
// build() turns them into a framework Notification on the builder's channel.
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationBuilder {

    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public String groupKey;
    public int visibility;
    public int priority;
    public int color;
    private final Context context;
    private final String channelId;
    private boolean autoCancel;
    private NotificationStyle style;
    private Bitmap largeIcon;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Cuts a text to at most 5120 characters. */
    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public void setStyle(NotificationStyle style) {
        this.style = style;
    }

    public void setLargeIcon(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
    }

    /**
     * Title and text go in as set, with no 5120-character cut, unlike NotificationCompat, whose
     * setters apply that limit.
     */
    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setTicker(notification.tickerText)
                .setGroup(groupKey)
                .setVisibility(visibility)
                .setPriority(priority)
                .setColor(color)
                .setAutoCancel(autoCancel)
                .setDefaults(notification.defaults)
                .setSound(notification.sound, notification.audioAttributes)
                .setLargeIcon(largeIcon);
        if (style != null) {
            builder.setStyle(style.toStyle());
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
