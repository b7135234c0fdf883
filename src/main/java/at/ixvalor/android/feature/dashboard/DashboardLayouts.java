package at.ixvalor.android.feature.dashboard;

/**
 * Dashboard layouts by name, read at use because the fields are non-final.
 */
public final class DashboardLayouts {
    public static int balanceDetails = R.layout.fragment_balance_details;
}
