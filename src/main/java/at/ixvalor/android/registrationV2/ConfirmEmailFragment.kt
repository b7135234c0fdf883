package at.ixvalor.android.registrationV2

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import databinding.FragmentConfirmEmailV2Binding
import at.ixvalor.android.core.common.navigation.ToolbarFragment
import rx.subscriptions.CompositeSubscription
import result.mapping.BooleanFlag

class ConfirmEmailFragment : ToolbarFragment(LayoutResources.fragment_confirm_email_v2) {

    companion object

    private val disposables: CompositeSubscription = CompositeSubscription()

    private val bindingDelegate = FragmentViewBindingDelegate(FragmentConfirmEmailV2Binding::class.java, this)
    val binding by bindingDelegate

    lateinit var viewModel: ConfirmEmailViewModel

    lateinit var commonUtil: ErrorMessageFormatter

    /**
     * The subscription added in onResume is cleared here, so each resume holds exactly one
     * subscription and no state is rendered while paused.
     */
    // Its members come from the application's dagger-android injectors, as for the fragments on InjectableFragment.
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onPause() {
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each emitted state renders itself onto this fragment
        disposables.add(viewModel.resultStream.subscribe { state ->
            state.onAttached(this)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the toolbar image from the included layout; this screen shows no toolbar image.
        binding.includedLayout.ivTbImage.visibility = View.GONE
    }

    fun updateLoading(model: BooleanFlag) {
        binding.pbLoading.visibility = if (model.value) View.VISIBLE else View.GONE
    }
}
