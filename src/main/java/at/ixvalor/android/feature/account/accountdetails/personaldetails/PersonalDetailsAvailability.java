/*
 * Availability check whose isAvailable method returns true unconditionally.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails;

public final class PersonalDetailsAvailability {

    public static boolean isAvailable() {
        return true;
    }
}
