package at.ixvalor.android.deeplink;

import at.ixvalor.android.feature.dashboard.DashboardItem;

/**
 * Interface for handling deep link navigation actions from {@link DeepLinkRouter}.
 * <p>
 * Implementations of this interface are expected to start specific screens or features
 * based on the method called.
 */
public interface DeepLinkCallbacks {

    /**
     * Called when a deep link should launch the Scan2Pay flow.
     */
    void openScan2Pay();

    /**
     * Called when a deep link should open the limit upgrade flow.
     */
    void openLimitUpgrade();

    /**
     * Called when a deep link should open the login screen.
     */
    void openLogin();

    /**
     * Called when a deep link should open the email confirmation screen for V1.
     *
     * @param customerNumber The customer number.
     * @param emailConfirmCode The confirmation code received via email.
     */
    void openConfirmEmail(long customerNumber, String emailConfirmCode);

    /**
     * Called when a deep link should open the email confirmation screen for V2.
     *
     * @param customerId The registration reference.
     * @param emailConfirmCode The confirmation code received via email.
     */
    void openConfirmEmailV2(String customerId, String emailConfirmCode);

    /**
     * Called when a deep link should open the dashboard, optionally at the given item.
     */
    void openDashboard(DashboardItem dashboardItem);
}
