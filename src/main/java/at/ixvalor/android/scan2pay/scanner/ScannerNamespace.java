/*
 * Empty final class with no members in the scanner package.
 */
package at.ixvalor.android.scan2pay.scanner;

public final class ScannerNamespace {
}
