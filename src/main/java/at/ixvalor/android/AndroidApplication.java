/*
 * Adds no members to MainActivity2, so it inherits all of its behaviour unchanged.
 */
package at.ixvalor.android;

public class AndroidApplication extends MainActivity2 {
}
