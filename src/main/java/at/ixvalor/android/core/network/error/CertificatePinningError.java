/*
 * Checked exception that only wraps an underlying cause, for pinning failures.
 */
package at.ixvalor.android.core.network.error;

public class CertificatePinningError extends Exception {

    public CertificatePinningError(Throwable cause) {
        super(cause);
    }
}
