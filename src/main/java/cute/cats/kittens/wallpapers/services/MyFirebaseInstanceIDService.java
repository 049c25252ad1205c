/*
 * Receives push messages and discards them, since its onMessageReceived body is empty.
 */
package cute.cats.kittens.wallpapers.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import messaging.PushMessage;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(PushMessage remoteMessage) {
    }
}
