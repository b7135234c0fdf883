/*
 * Callbacks for the verification screen's steps: open, accept, decline and close.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

public interface VerificationListener {

    void onClose();
    void onSuccess();
    void onOpen();
    void onDecline();
}
