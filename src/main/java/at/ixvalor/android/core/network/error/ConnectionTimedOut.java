/*
 * Checked exception with no message or cause, recognized by its type alone.
 */
package at.ixvalor.android.core.network.error;

public class ConnectionTimedOut extends Exception {
}
