/*
 * Shows one store passed in through its Intent: a card, a map, a route button that opens the map
 * app, and an optional button that launches CalmeFenActivity. Each activity lifecycle callback is
 * forwarded to the embedded map layout. A successful CalmeFen result replaces this screen with
 * MainActivity in a new task.
 */
package at.ixvalor.android.storelocator.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.ui.base.BaseToolbarActivity
import app.ui.binding.ToolbarContainerBinding
import at.ixvalor.android.core.common.extensions.invisible
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.util.IntentHelper
import at.ixvalor.android.calmefen.ui.activity.CalmeFenActivity
import at.ixvalor.android.main.MainActivity
import at.ixvalor.android.storelocator.model.StoreModel
import dagger.android.AndroidInjection
import tracking.AppTracker

class StoreDetailsActivity : BaseToolbarActivity<ToolbarContainerBinding>() {

  private var store: StoreModel? = null

  lateinit var appTracker: AppTracker

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, the order dagger-android expects for activities.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    binding.headerBinding.mapLayout.onCreateMap(savedInstanceState)

    readStoreExtra()
    setupViews()
  }

  private fun readStoreExtra() {
    // Without the extra, store stays null and setupViews then throws at the non-null assertion, so
    // start this screen through createIntent.
    if (intent?.hasExtra(KEY_EXTRA_STORE) == true) {
      store = intent.getSerializableExtra(KEY_EXTRA_STORE) as StoreModel?
    }
  }

  private fun setupViews() {
    setupActionBar()
    // The local copy gives the click listeners a non-null reference.
    val store = store!!
    binding.headerBinding.cardContent.bindStore(store, true)
    val tvRoute = binding.headerBinding.primaryButton
    tvRoute.setDebouncedClickListener {
      appTracker.trackRouteClick()
      IntentHelper.openMap(this, store.latitude, store.longitude)
    }
    val tvCalmeFen = binding.headerBinding.secondaryButton
    if (store.showCalmeFenButton) {
      tvCalmeFen.show()
      tvCalmeFen.setDebouncedClickListener {
        startActivityForResult(CalmeFenActivity.createIntent(this), RC_CUSTOMER_SCANCASH_BALANCE)
      }
    } else {
      tvCalmeFen.invisible()
    }
    binding.headerBinding.mapLayout.setStore(store)
  }

  override fun inflateBinding(inflater: LayoutInflater) = ToolbarContainerBinding.inflate(inflater)

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only an OK result from the CalmeFen request restarts the app at MainActivity and closes this
    // screen; a cancel leaves it in place.
    if (requestCode == RC_CUSTOMER_SCANCASH_BALANCE && resultCode == Activity.RESULT_OK) {
      startActivity(MainActivity.newTaskIntent(this))
      finish()
    }
  }

  override fun onPause() {
    super.onPause()
    binding.headerBinding.mapLayout.onPauseMap()
  }

  override fun onResume() {
    super.onResume()
    binding.headerBinding.mapLayout.onResumeMap()
  }

  override fun onLowMemory() {
    super.onLowMemory()
    binding.headerBinding.mapLayout.onLowMemoryMap()
  }

  override fun onDestroy() {
    super.onDestroy()
    binding.headerBinding.mapLayout.onDestroyMap()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Map state goes into the same bundle that onCreateMap reads when the activity is recreated.
    binding.headerBinding.mapLayout.saveMapState(outState)
  }

  companion object {
    private const val KEY_EXTRA_STORE = "key_extra_store"
    private const val RC_CUSTOMER_SCANCASH_BALANCE = 0

    /**
     * The extra key is private, so this is the only shown way to supply the store.
     */
    fun createIntent(context: Context, store: StoreModel) =
      Intent(context, StoreDetailsActivity::class.java).apply { putExtra(KEY_EXTRA_STORE, store) }
  }
}
