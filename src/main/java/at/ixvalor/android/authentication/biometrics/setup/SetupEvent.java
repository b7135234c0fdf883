/*
 * Marker interface for the events that the setup view model routes by type.
 */
package at.ixvalor.android.authentication.biometrics.setup;

interface SetupEvent {
}
