/*
 * Shows a top-up card and, when tapped, launches CalmeFenActivity for a result; on RESULT_OK it
 * starts MainActivity through its new-task intent. The injected FeatureDecisions decides in
 * onViewCreated whether the card stays visible. A tap goes through openCalmeFen to the launcher
 * registered at construction, and the result comes back to onCalmeFenResult.
 */
package at.ixvalor.android.mypaysafecard.addmoney.calmefen

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import app.analytics.PaymentTracker
import databinding.FragmentDirectloadTopUpBinding
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.calmefen.ui.activity.CalmeFenActivity
import at.ixvalor.android.main.MainActivity
import javax.inject.Inject
import androidx.activity.result.contract.ActivityResultContracts

internal class CalmeFenTopUpFragment : CalmeFenHiltBaseFragment(LayoutResources.fragment_calmefen_top_up) {

    private val binding by FragmentViewBindingDelegate(FragmentDirectloadTopUpBinding::class.java, this)
    /**
     * Registered as a property initializer so registration happens before the fragment starts,
     * which AndroidX requires; the result goes to onCalmeFenResult.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCalmeFenResult(it)
    }

    /**
     * This is read in onViewCreated, so injection must be done by then; reading a lateinit
     * property before it is set throws.
     */
    @Inject
    internal lateinit var featureDecisions: FeatureDecisions

    @Inject
    lateinit var tracker: PaymentTracker

    internal companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The safe calls do nothing when there is no parent. Otherwise, turning off clipping on
        // the parent lets this fragment's views draw outside their own bounds.
        container?.clipChildren = false
        container?.clipToPadding = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun openCalmeFen(view: View) {
        // The tracker event is recorded before launch, whatever result the activity later returns.
        tracker.trackSuccess()
        activityLauncher.launch(CalmeFenActivity.createIntent(requireActivity()))
    }

    private fun onCalmeFenResult(result: ActivityResult) {
        // Only RESULT_OK starts MainActivity. Cancellation or any other code falls into the empty
        // branch and leaves this screen as it is.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                startActivity(MainActivity.newTaskIntent(requireActivity()))
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The card is hidden rather than removed, so the click listener below is still attached
        // when the flag is off.
        if (!featureDecisions.isCalmeFenEnabled()) {
            binding.root.hide()
        }

        // Debounced so that rapid taps do not launch CalmeFenActivity twice.
        binding.cvCalmefenTopUp.setDebouncedClickListener { openCalmeFen(it) }
    }
}
