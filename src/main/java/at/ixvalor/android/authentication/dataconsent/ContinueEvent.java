/*
 * Marker event that makes the view model navigate to the home destination.
 */
package at.ixvalor.android.authentication.dataconsent;

final class ContinueEvent implements DataConsentEvent {
}
