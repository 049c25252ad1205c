/*
 * Builds the high-importance notification channel and sets its description, lights, vibration,
 * lock-screen visibility and badge in separate steps. Each configure method changes the channel
 * passed to it, so all of them should run before the channel is registered with
 * NotificationManager. NotificationChannel exists only from API 26.
 */
package channels;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

/**
 * The notification channel that push messages are posted on.
 */
public class ChannelSetup {

    public static NotificationChannel createChannel() {
        // Notifications are posted by this id, so a different id makes a separate channel.
        return new NotificationChannel("apkstudio_CuteCats", "Cute Cats & Kittens Wallpapers", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.setDescription("New wallpapers and news");
    }

    public static void configureChannelAlerts(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.MAGENTA);
        channel.enableVibration(true);
    }

    public static void configureChannelDisplay(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void configureChannelExtras(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
