package tracking;

/**
 * Tracks the navigation choices of the information menu (InfoActivityFragment).
 */
public interface NavigationTracker {

    void trackFeedback();

    void trackStoreLocator();
}
