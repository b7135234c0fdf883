/*
 * Marker type shared by the consent events that the view model's relay accepts.
 */
package at.ixvalor.android.authentication.dataconsent;

interface DataConsentEvent {
}
