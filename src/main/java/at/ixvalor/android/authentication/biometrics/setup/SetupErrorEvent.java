/*
 * A setup event carrying an error as a resource id and a message; the view model displays the
 * message text.
 */
package at.ixvalor.android.authentication.biometrics.setup;

final class SetupErrorEvent implements SetupEvent {

    public final int messageResId;
    public final CharSequence message;

    SetupErrorEvent(int messageResId, CharSequence message) {
        this.messageResId = messageResId;
        this.message = message;
    }
}
