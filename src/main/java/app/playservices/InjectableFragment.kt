/*
 * Fragment base that gets dagger field injection when it is attached and exposes its own injector
 * to child fragments. Like the login base, it answers the MvpView and OnIndexListener callbacks by
 * launching the login activity for a result or the forced-update activity.
 */
package app.playservices

import android.content.Context
import androidx.fragment.app.Fragment
import app.callbacks.MvpView
import app.callbacks.OnIndexListener
import app.selector.WebViewClientCallbacks
import at.ixvalor.android.forceappupdate.ForceAppUpdateActivity
import at.ixvalor.android.login.LoginActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

open class InjectableFragment
  : Fragment,
  WebViewClientCallbacks,
  HasAndroidInjector,
  MvpView,
  OnIndexListener {

  // Filled in by AndroidSupportInjection.inject in onAttach, so androidInjector() throws
  // UninitializedPropertyAccessException if it is called before the first attach.
  @Inject
  lateinit var androidInjector:DispatchingAndroidInjector<Any>

  override fun androidInjector():AndroidInjector<Any> = androidInjector

  constructor() : super()

  constructor(contentLayoutId:Int) : super(contentLayoutId)

  // Injected from the nearest HasAndroidInjector (parent fragment, activity or application), as dagger's own fragments do.
  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  /**
   * Hook for subclasses; does nothing by default.
   */
  open fun onInjectReady(){}

  // The login result comes back through onActivityResult under the same requestCode.
  override fun onIndex(requestCode:Int) {
    val intent = LoginActivity.createIntent(requireActivity())
    startActivityForResult(intent, requestCode!!)
  }

  override fun forceUpdate() {
    ForceAppUpdateActivity.start(requireActivity())
  }
}
