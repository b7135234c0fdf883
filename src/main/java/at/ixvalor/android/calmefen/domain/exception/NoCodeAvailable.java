/*
 * Checked exception with no members of its own, tagged through the ErrorMarker interface.
 */
package at.ixvalor.android.calmefen.domain.exception;

import errors.ErrorMarker;

public class NoCodeAvailable extends Exception implements ErrorMarker {
}
