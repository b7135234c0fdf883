/*
 * Declares the navigation requests the account screens can make, from settings pages and legal
 * texts to logout, account deletion and returning home; it holds no state, so each implementation
 * decides where every call leads.
 */
package at.ixvalor.android.feature.account

interface AccountNavigator {
    fun openProfile()

    fun openLoginSettings()

    fun openSecuritySettings()

    fun openUpgrade()

    fun navigateBack()

    fun openLanguageSettings()

    fun openNotificationSettings()

    fun openPrivacySettings()

    fun openTerms()

    fun openHelp()

    fun openLogout()

    fun onDeleteAccount()

    fun toGlobalHome()

    fun openSalesOutlets()

    fun onChangePin()

    fun onEditProfile()

    fun onLogout()

    fun onShowHistory()

    fun onShowPrivacy()

    fun onShowTerms()

    fun onShowLimits()

    fun onSupport()

    fun toIbanAccountDetails()
}
