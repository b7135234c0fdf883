/*
 * Availability check whose isAvailable method returns true unconditionally.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails;

public final class ComplianceDetailsAvailability {

    public static boolean isAvailable() {
        return true;
    }
}
