/*
 * Declares a parameterless action with no result, run through execute.
 */
package app.callback;

public interface Callback {
    void execute();
}
