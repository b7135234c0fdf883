/*
 * Callbacks for the five welcome-screen actions a user can click.
 */
package at.ixvalor.android.welcome;

public interface WelcomeActionListener {

    void onCheckBalanceClicked();

    void onInfoClicked();
    void onLoginClicked();
    void onStoreLocatorClicked();
    void onRegisterClicked();
}
