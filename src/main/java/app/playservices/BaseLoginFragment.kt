/*
 * Fragment base that answers the MvpView and OnIndexListener callbacks by opening screens of its
 * host activity. onIndex starts the login activity for a result under the given request code, and
 * forceUpdate starts the forced-update activity.
 */
package app.playservices

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.callbacks.MvpView
import app.callbacks.OnIndexListener
import app.selector.AccountViewModel
import at.ixvalor.android.forceappupdate.ForceAppUpdateActivity
import at.ixvalor.android.login.LoginActivity

open class BaseLoginFragment
  : Fragment,
  MvpView,
  OnIndexListener,
  AccountViewModel {

  // requireActivity throws if the fragment is not attached, so this callback must arrive while it
  // is.
  override fun onIndex(requestCode:Int) {
    val intent = LoginActivity.createIntent(requireActivity())
    startActivityForResult(intent, requestCode!!)
  }

  override fun forceUpdate() {
    ForceAppUpdateActivity.start(requireActivity())
  }

  constructor() : super()

  constructor(@LayoutRes layoutResId:Int) : super(layoutResId)

  /**
   * No-op hook.
   */
  fun onInjectReady() {}

  override fun onCreate(savedInstanceState:Bundle?) {
    super.onCreate(savedInstanceState)
    // Keep this fragment instance across configuration changes.
    retainInstance = true
  }
}
