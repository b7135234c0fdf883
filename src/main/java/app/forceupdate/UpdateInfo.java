package app.forceupdate;

/**
 * Receives the clicks on the force-update screen's download button.
 */
public interface UpdateInfo {
    void onUpdateButtonClicked();
}
