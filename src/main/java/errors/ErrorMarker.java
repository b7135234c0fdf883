package errors;

/**
 * Marks an exception that stands for an expected state of a screen (for example "no code stored
 * yet") rather than a failure to report.
 */
public interface ErrorMarker {
}
