/*
 * Shows a bottom-sheet menu for one IbanTransaction, read from the fragment arguments under
 * argsKey, offering repeat or reply depending on the transaction's mapped type. onCreateDialog
 * takes the sheet's behavior and registers a callback that snaps the sheet back to expanded as
 * soon as dragging starts, and onDismiss unregisters it. The view binding exists only between
 * onCreateView and onDestroyView, and the buttons are wired in onViewCreated. Both actions first
 * record an analytics event through tracker and then open the money-transfer screen with the same
 * transaction, so tracker and navigator must be assigned before any button is clicked.
 */
package at.ixvalor.android.feature.dashboard.iban.transactiondetails.menu

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.feature.dashboard.DashboardCallbacks
import at.ixvalor.android.feature.dashboard.iban.IbanTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.dashboard.binding.TransactionDetailsMenuBinding

public class TransactionDetailsMenuBottomSheetDialogFragment : TransactionDetailsMenuFragmentBase() {

    public lateinit var tracker: TransactionDetailsMenuTracker

    public lateinit var navigator: DashboardCallbacks

    private var _binding: TransactionDetailsMenuBinding? = null

    /**
     * Throws when read before onCreateView assigns _binding or after onDestroyView clears it.
     */
    public val binding: TransactionDetailsMenuBinding
        get() = _binding ?: throw RuntimeException("use binding after onCreateDialog and before onDestroyView")

    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * The [IbanTransaction] to show the menu for.
     */
    public val transaction: IbanTransaction by lazy {
        val bundle = requireArguments()
        // From API 33 the typed overload is used; older releases use the untyped one with a safe
        // cast, so a value of another type becomes null there.
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(argsKey, IbanTransaction::class.java)
        } else {
            bundle.getParcelable<Parcelable>(argsKey) as? IbanTransaction
        }
        // A missing or mismatched argument throws here on the first access of transaction, not
        // when the fragment is created.
        parcelable!!
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // ignore
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                // Keep the sheet expanded when the user starts dragging it
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    private fun dismissSheet() {
        navigateUp()
    }

    /**
     * Handles clicks on the repeat button.
     */
    private fun onRepeatAction() {
        tracker.trackRepeat()
        navigator.navigateToMoneyTransfer(transaction)
    }

    /**
     * Handles clicks on the reply button.
     */
    private fun onReplyAction() {
        tracker.trackRepay()
        navigator.navigateToMoneyTransfer(transaction)
    }

    /**
     * Bind buttons to the view
     */
    private fun bindButtons() {
        // Only visibility depends on the mapped items, while both buttons always get listeners;
        // for example, a SEPA_OUT transaction shows only repeat, and a type with no items leaves
        // just Cancel.
        val menuItems = TransactionDetailsMenuItemsMapper.mapToMenuItems(transaction)

        binding.btnRepeat.run {
            visibility = if (menuItems.contains(TransactionDetailsMenuItem.REPEAT)) View.VISIBLE else View.GONE
            setDebouncedClickListener { onRepeatAction() }
        }

        binding.btnReply.run {
            visibility = if (menuItems.contains(TransactionDetailsMenuItem.REPLY)) View.VISIBLE else View.GONE
            setDebouncedClickListener { onReplyAction() }
        }

        binding.btnCancel.setDebouncedClickListener { dismissSheet() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The hard cast throws ClassCastException if the base class does not build a
        // BottomSheetDialog.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
            bottomSheetBehavior = it.behavior
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The result of super.onCreateView is discarded and this inflated root is returned
        // instead.
        _binding = TransactionDetailsMenuBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Unregistering and dropping the behavior keeps the drag callback from acting on a sheet
        // that is already dismissed.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior = null
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
    }

    public companion object {
        /**
         * Callers must store the IbanTransaction parcelable under this key, because transaction
         * reads it from there.
         */
        public val argsKey: String = "args"
    }
}
