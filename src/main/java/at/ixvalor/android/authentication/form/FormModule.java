/*
 * Empty final class with no members, so it holds no state or behaviour.
 */
package at.ixvalor.android.authentication.form;

public final class FormModule {
}
