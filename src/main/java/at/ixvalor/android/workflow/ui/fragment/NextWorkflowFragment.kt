/*
 * Runs the injected WorkflowRouter for the web flow named in the arguments and shows the router's
 * states in a status view and a loading bar. The router gets this fragment as its navigator in
 * onCreate, is started on each resume and is cancelled on each pause. Success finishes the
 * workflow through the host's ActionCallbacks. An error continues with the workflow description
 * carried by the state, and a REST error shows a formatted message.
 */
package at.ixvalor.android.workflow.ui.fragment

import actions.ActionCallbacks
import android.content.Context
import android.os.Bundle
import dagger.android.support.AndroidSupportInjection
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import at.ixvalor.android.R
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.databinding.FragmentNextWorkflowBinding
import app.playservices.BaseLoginFragment
import javax.inject.Inject
import registration.presenter.WorkflowRouter
import app.session.Session
import app.session.SessionController
import app.session.SessionListener
import workflow.state.ErrorWorkflowState
import workflow.state.LoadingWorkflowState
import workflow.state.RestErrorWorkflowState
import workflow.state.SuccessWorkflowState

class NextWorkflowFragment : BaseLoginFragment(R.layout.fragment_next_workflow),
    SessionController, SessionListener {
    private val binding by FragmentViewBindingDelegate(FragmentNextWorkflowBinding::class.java, this)

    /**
     * Set in onAttach from the arguments, with REGISTRATION as the default when none is stored.
     */
    lateinit var webFlow: String

    @Inject
    lateinit var presenter: WorkflowRouter

    @Inject
    lateinit var restApiErrorMessageUtil: ErrorMessageFormatter

    private var callbacks: ActionCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callbacks = context as ActionCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ActionCallbacks")
        }
        webFlow = requireArguments().getString("key_argument_webflow", "REGISTRATION")
        // Injected once webFlow is known: it picks the step handler (WorkflowModule.provideWorkflowStepHandler).
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setNavigator(this)
    }

    override fun onDetach() {
        callbacks = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        presenter.cancel()
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onSuccess(state: SuccessWorkflowState) {
        updateViewState(state)
        // Unlike onError, this asserts that the host is attached, so a success after onDetach
        // throws.
        callbacks!!.finishWorkflow()
    }

    override fun onError(state: ErrorWorkflowState) {
        updateViewState(state)
        callbacks?.continueWith(state.workflowDescription)
    }

    override fun onCancel(state: LoadingWorkflowState) {
        updateViewState(state)
    }

    override fun onUpdate(state: RestErrorWorkflowState) {
        val message = restApiErrorMessageUtil.errorMessageFor(state.error)
        // The message is set before the visibility update, so the status view shows the error text
        // once it becomes visible.
        binding.svStatus.messageTextResource = TextResource.SimpleTextResource(message)
        binding.svStatus.statusType = StatusView.StatusType.ERROR
        updateViewState(state)
    }

    override fun attach(state: Session) {
        state.register(this)
    }

    private fun updateViewState(state: Session) {
        // Status visibility follows isReady and the loading bar follows isActive, both read from
        // the given state.
        binding.svStatus.isVisible = state.isReady
        binding.pbLoading.isVisible = state.isActive
    }

    companion object {
        @JvmStatic
        fun newInstance(webFlow: String): Fragment {
            val bundle = Bundle()
            // Stored with putSerializable but read back with getString in onAttach, which works
            // because the String is kept as is.
            bundle.putSerializable("key_argument_webflow", webFlow)
            return NextWorkflowFragment().apply { arguments = bundle }
        }
    }
}
