/*
 * Checked exception with no message or fields; callers must catch or declare it.
 */
package at.ixvalor.android.common.config;

public class NotFoundException extends Exception {}
