package app.analytics;

/**
 * Turns a text key of the backend (e.g. an error message key of a workflow step) into display text.
 */
public interface AnalyticsTracker {

    String resolve(String key);
}
