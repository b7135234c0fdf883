/*
 * Marker type for every action pushed into the view model's relay, which routes actions by their
 * class.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

interface SetupAction {
}
