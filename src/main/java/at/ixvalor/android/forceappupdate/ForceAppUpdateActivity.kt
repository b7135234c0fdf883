/*
 * Shows a screen the user must act on to update the app. Its single button, with a debounced
 * click, records an event on the injected tracker and then calls IntentHelper.rateApp. start()
 * opens the screen with CLEAR_TOP and SINGLE_TOP, so an instance already in the task is reused
 * rather than stacked. Back sends the user to the home screen rather than to earlier screens.
 */
package at.ixvalor.android.forceappupdate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import at.ixvalor.android.ResourceIds
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.util.IntentHelper
import at.ixvalor.android.core.common.util.applyPaddingInsets
import at.ixvalor.android.core.common.util.setImmersiveMode
import app.ui.base.BaseBindingActivity
import app.ui.binding.ScrollLayoutBinding
import app.forceupdate.UpdateInfo
import dagger.android.AndroidInjection
import javax.inject.Inject

private fun ForceAppUpdateActivity.onDownloadButtonClick(view: View) {
  openPlayStore()
}

class ForceAppUpdateActivity : BaseBindingActivity<ScrollLayoutBinding>() {

  /**
   * Tracks the download button click
   */
  @Inject
  lateinit var tracker: UpdateInfo

  companion object {
    @JvmStatic
    fun start(context: Activity) {
      val intent = Intent(context, ForceAppUpdateActivity::class.java)
      // With both flags, any activities above an existing instance are cleared and that instance
      // receives the intent instead of a new one being created.
      intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
      context.startActivity(intent)
      context.overridePendingTransition(ResourceIds.enterAnimation, ResourceIds.exitAnimation)
    }
  }

  override fun inflateBinding(inflater: LayoutInflater) = ScrollLayoutBinding.inflate(inflater)

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so that tracker is set before the base class builds the
    // binding and before any click can reach openPlayStore.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)

    binding.container.setImmersiveMode()
    binding.container.applyPaddingInsets(false, true, false, false)
    binding.button.setDebouncedClickListener {
      onDownloadButtonClick(it)
    }
  }

  override fun onBackPressed() {
    // Starting the HOME intent in a new task moves the user out of the app; super.onBackPressed
    // then finishes this screen.
    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_HOME)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
    super.onBackPressed()
  }

  fun openPlayStore() {
    // The click is recorded before control leaves the app for the store.
    tracker.onUpdateButtonClicked()
    IntentHelper.rateApp(this)
  }

}
