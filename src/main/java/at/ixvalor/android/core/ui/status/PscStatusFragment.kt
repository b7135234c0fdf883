/*
 * Shows a themed full-screen status view built from navigation arguments and closes it by
 * finishing the host activity or navigating up. `Args` arrives wrapped in `PscStatusFragmentArgs`
 * via `navArgs`. `onCreateView` picks the header and message texts from it. The view's button and
 * the system back press both go through `closeStatus`. `errorMessageUtil` must be injected before
 * `onCreateView` whenever a header or message is given as a `ResourceNameTextResource`.
 */
package at.ixvalor.android.core.ui.status

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.navigation.fragment.navArgs

import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.ErrorMessageFormatter

import app.res.ids.StyleIds

import javax.inject.Inject

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

class PscStatusFragment : BaseStatusFragment() {

    @Keep
    @Serializable
    @Parcelize
    data class Args(
        val statusType: StatusView.StatusType,
        @StringRes val headerStringRes: Int = -1,
        val headerTextResource: TextResource? = null,
        @StringRes val messageStringRes: Int = -1,
        val messageTextResource: TextResource? = null,
        @StringRes val buttonTextResource: Int,
        val closeBehavior: CloseBehavior,
    ) : Parcelable {

        @Keep
        enum class CloseBehavior {
            POP_BACK_STACK,
            FINISH_ACTIVITY,
        }
    }

    @Inject
    lateinit var errorMessageUtil: ErrorMessageFormatter

    private val args: PscStatusFragmentArgs by navArgs()

    private fun resolveHeaderStringRes(args: PscStatusFragmentArgs): Int {
        return args.args.headerStringRes
    }

    private fun closeStatus() {
        // Any behavior other than `FINISH_ACTIVITY`, here `POP_BACK_STACK`, navigates up.
        if (args.args.closeBehavior == Args.CloseBehavior.FINISH_ACTIVITY) {
            requireActivity().finish()
        } else {
            navigateUp()
        }
    }

    private fun onButtonClicked(view: View) {
        closeStatus()
    }

    // Every context handed out by this fragment carries the status screen theme.
    override fun getContext(): Context? = super.getContext()?.let { ContextThemeWrapper(it, StyleIds.statusTheme) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is registered with this fragment as lifecycle owner, so it is dropped when
        // the fragment is destroyed. While active, back presses close the status exactly as the
        // button does.
        activity?.onBackPressedDispatcher?.addCallback(this, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeStatus()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // `requireContext` goes through the overridden `getContext`, so the view is inflated with
        // the status theme.
        return StatusView(requireContext()).apply {
            statusType = args.args.statusType
            buttonTextResource = TextResource.IdTextResource(args.args.buttonTextResource)
            buttonOnClickListener = View.OnClickListener(this@PscStatusFragment::onButtonClicked)
            // The order of checks matters. A name-based text is first resolved by the formatter
            // into plain text. Any other non-null `TextResource` is used as is. Otherwise
            // `headerStringRes` is used when it is not -1, and the fallback is empty text. For
            // example, a null text with a set `headerStringRes` gives an `IdTextResource` with
            // that id.
            headerTextResource = when {
                args.args.headerTextResource is TextResource.ResourceNameTextResource -> TextResource
                    .SimpleTextResource(
                        text = errorMessageUtil.resolveResourceText(
                            resName = args.args.headerTextResource as TextResource.ResourceNameTextResource
                        )
                    )
                args.args.headerTextResource != null -> {
                    args.args.headerTextResource
                }
                resolveHeaderStringRes(args) != -1 -> {
                    TextResource.IdTextResource(id = resolveHeaderStringRes(args))
                }
                else -> {
                    TextResource.SimpleTextResource(text = "")
                }
            }

            // Follows the same precedence as the header, using `messageStringRes` as the id
            // fallback.
            messageTextResource = when {
                args.args.messageTextResource is TextResource.ResourceNameTextResource -> TextResource
                    .SimpleTextResource(text = errorMessageUtil.resolveResourceText(
                            resName = args.args.messageTextResource as TextResource.ResourceNameTextResource))
                args.args.messageTextResource != null -> {
                    args.args.messageTextResource
                }
                args.args.messageStringRes != -1 -> {
                    TextResource.IdTextResource(id = args.args.messageStringRes)
                }
                else -> {
                    TextResource.SimpleTextResource(text = "")
                }
            }
        }
    }

    companion object

}
