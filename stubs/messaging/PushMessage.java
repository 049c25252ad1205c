// Stand-in for Firebase's RemoteMessage: a push message read from a start intent's extras.
// "title", "body" and "imageUrl" make its notification part, null without them; every other extra is data.
package messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification = new Notification();

    public PushMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            data.put(key, String.valueOf(extras.get(key)));
        }
        notification.title = data.remove("title");
        notification.body = data.remove("body");
        notification.imageUrl = data.remove("imageUrl");
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification.title == null && notification.body == null && notification.imageUrl == null ? null : notification;
    }

    public static class Notification {
        public String title;
        public String body;
        /**
         * A plain String here; Firebase's Notification gives the image URL as a Uri from
         * getImageUrl.
         */
        public String imageUrl;
    }
}
