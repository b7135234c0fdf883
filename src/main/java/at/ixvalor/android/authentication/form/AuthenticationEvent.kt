/*
 * Marker type for every event a view pushes into the authentication view model.
 */
package at.ixvalor.android.authentication.form

interface AuthenticationEvent
