/*
 * Setters a presenter calls to fill in the login form's name and password fields.
 */
package at.ixvalor.android.authentication.form

interface AuthenticationFormView {

    fun setUserName(userName: String)

    fun setPassword(password: String)
}
