package app.tracking;

/**
 * Analytics events for the detail view, all under Calmefen.
 */
public interface DetailViewTracker {

    void trackEditAmount();

    void trackStatusButton(String typeReceived);

    void trackRefreshCodeExpired();

    void trackLandscape();

    void trackClose();

}
