package app.tracking;

/**
 * Reports push notification outcomes to analytics under the Calmefen category.
 */
public interface PushNotificationTracker {

    void trackSuccess();

    void trackStatus(String typeReceived);
}
