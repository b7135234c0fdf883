/*
 * Login screen fragment that inflates fragment_login_screen and inherits injection and callbacks
 * from InjectableFragment.
 */
package app.playservices

import at.ixvalor.android.LayoutResources

class LoginScreenFragment
  : InjectableFragment(LayoutResources.fragment_login_screen) {

  companion object Factory {
    fun create():LoginScreenFragment = LoginScreenFragment()
  }
}
