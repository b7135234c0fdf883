/*
 * Receives message strings as either a success or an error.
 */
package content.presenter;

public interface MessageView {

    void onSuccess(String message);

    void onError(String message);
}
