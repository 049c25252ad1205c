/*
 * Turns incoming push messages that carry a notification part into a high-priority system
 * notification, and drops data-only messages. onMessageReceived filters first: a message with a
 * "rate" key is shown only while the "dontshowagain" flag in the "apprater" preferences is unset,
 * and the first such message sets that flag. Every other message goes straight to
 * sendNotification. sendNotification caches the NotificationManager in a field and registers the
 * channel on Android O and later. It then fills a NotificationBuilder with the title, body, sound
 * and a tap target chosen from the message data, optionally loads a large icon and posts the
 * result, keeping the builder in the notificationBuilder field.
 */
package cute.cats.kittens.wallpapers.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import channels.ChannelSetup;

import com.google.firebase.messaging.FirebaseMessagingService;

import cute.cats.kittens.wallpapers.R;
import cute.cats.kittens.wallpapers.activity.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import messaging.PushMessage;

import notifications.NotificationBuilder;
import notifications.NotificationStyle;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    //store our instance variables
    public NotificationBuilder notificationBuilder;
    public NotificationManager notificationManager;

    @Override
    public final void onMessageReceived(PushMessage remoteMessage) {
        // A data-only message has no notification part to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Map<String, String> data = remoteMessage.getData();
        if (data.containsKey("rate")) {
            SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);

            if (prefs.getBoolean("dontshowagain", false)) {
                return;
            }

            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                editor.putBoolean("dontshowagain", true);
                // commit writes synchronously, so the flag is stored before the notification is
                // built; a later "rate" message then returns early above.
                editor.commit();
            }
            sendNotification(remoteMessage);
        }
        else sendNotification(remoteMessage);
    }

    /**
     * Create and show a custom notification containing the received FCM message.
     *
     */
    public final void sendNotification(PushMessage remoteMessage) {
        if (notificationManager == null) {
            // The manager is fetched once and cached in the field, and the channel and the final
            // notify call use it.
            notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
        }

        // check if Android Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // create channel
            NotificationChannel notificationChannel =  ChannelSetup.createChannel();
            // Android keeps a channel's alert settings from its first registration under that id,
            // so later changes to these calls do not reach existing installs.
            ChannelSetup.configureChannel(notificationChannel);
            ChannelSetup.configureChannelAlerts(notificationChannel);
            ChannelSetup.configureChannelDisplay(notificationChannel);
            ChannelSetup.configureChannelExtras(notificationChannel);
            // Set after the ChannelSetup calls, so it replaces any pattern they set; the values
            // alternate off and on times in milliseconds: wait 100, vibrate 200, wait 300, and so
            // on.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // register channel
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationStyle inboxStyle = new NotificationStyle(1);
        ArrayList<CharSequence> strings = new ArrayList<>();
        inboxStyle.lines = strings;

        // Only a non-null body becomes an inbox line, so a title-only message leaves the line list
        // empty.
        if (remoteMessage.getNotification().body != null)
            strings.add(NotificationBuilder.limitLength(remoteMessage.getNotification().body));

        NotificationBuilder notBuild = new NotificationBuilder(this, "apkstudio_CuteCats");
        Notification myNotification = notBuild.notification;
        myNotification.icon = R.drawable.ic_notification;
        notBuild.contentTitle = NotificationBuilder.limitLength(remoteMessage.getNotification().title);
        notBuild.contentText = NotificationBuilder.limitLength(remoteMessage.getNotification().body);
        myNotification.tickerText = NotificationBuilder.limitLength("Cute Cats & Kittens Wallpapers");

        // handles a click on the notification on our behalf
        Map<String, String> data = remoteMessage.getData();

        Intent intent;
        // "rate" opens the store listing for the package named by its value, "insta" opens its
        // value as a link, and any other message opens MainActivity; when both keys are present,
        // "rate" wins.
        if (data.containsKey("rate")) {
            String pckgAppName = data.get("rate");

            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + pckgAppName));
            // setPackage limits the intent to that one app, so no other handler is offered for the
            // link.
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        } else if (data.containsKey("insta")) {

            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.get("insta")));
            intent.setPackage("com.instagram.android");

        } else {
            intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // Set pending intent
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        // From Android S every PendingIntent must declare its mutability, and creating one without
        // a flag fails there, so FLAG_IMMUTABLE is added only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }
        // With the fixed request code 0 and FLAG_UPDATE_CURRENT, an equal earlier pending intent
        // is reused with its extras updated instead of a second one being created.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0 /* request code */, intent, flag);
        //Set contentIntent in custom notification
        notBuild.contentIntent = contentIntent;
        notBuild.setAutoCancel(true);
        // set Sound
        myNotification.sound = soundUri;
        myNotification.audioStreamType = Notification.STREAM_DEFAULT;
        myNotification.audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        notBuild.groupKey = "cute.cats.kittens.wallpapers.apkstudio_Cute Cats &amp; Kittens Wallpapers";
        notBuild.visibility = Notification.VISIBILITY_PUBLIC;
        notBuild.setStyle(inboxStyle);

        // Use all default alerts
        myNotification.defaults = Notification.DEFAULT_ALL;
        // Show lights
        myNotification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notBuild.priority = Notification.PRIORITY_HIGH;

        notBuild.color = getColor(R.color.colorAccent);

        this.notificationBuilder = notBuild;

        // A null imageUrl leaves no large icon; otherwise the image is read through the content
        // resolver, and an IOException only skips the icon, so the notification is still posted.
        Uri bigPictureUri = remoteMessage.getNotification().imageUrl != null ? Uri.parse(remoteMessage.getNotification().imageUrl) : null;
        if (bigPictureUri != null) {
            try {
                notificationBuilder.setLargeIcon(MediaStore.Images.Media.getBitmap(
                        this.getContentResolver(), bigPictureUri));

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The fixed id 399 makes each new notification replace the one still shown instead of
        // stacking beside it.
        notificationManager.notify(399 /* ID of notification */, notificationBuilder.build());
    }
}
