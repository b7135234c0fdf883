/*
 * Prefills the attached form's user name with the provider's device id. On a real destroy it
 * blanks the password, then drops the view.
 */
package at.ixvalor.android.authentication.form

class AuthenticationPresenter(private val getStoredAuthenticationIdentifier: DeviceIdProvider) {

    private var view: AuthenticationFormView? = null

    fun attach(view: AuthenticationFormView) {
        this.view = view
        prefillUserName()
    }

    fun detach() {
        this.view = null
    }

    fun onDestroy(changingConfigurations: Boolean) {
        // A view must still be attached here, or view!! throws; a configuration change keeps the
        // typed password.
        if (!changingConfigurations) {
            view!!.setPassword("")
        }
        view = null
    }

    private fun prefillUserName() {
        val userName: String = getStoredAuthenticationIdentifier.getDeviceId()
        view!!.setUserName(userName)
    }
}
