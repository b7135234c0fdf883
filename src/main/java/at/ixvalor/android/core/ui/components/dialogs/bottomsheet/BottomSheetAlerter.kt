package at.ixvalor.android.core.ui.components.dialogs.bottomsheet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.TextResource.IdTextResource
import at.ixvalor.android.core.common.format.TextResource.SimpleTextResource
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import app.resources2.ResourceIds

/**
 * Helper class for showing bottom sheet alerts.
 */
public class BottomSheetAlerter {
    /**
     * Exactly one of these two is set, by whichever constructor is used; the other stays null for
     * the instance's lifetime.
     */
    private var fragmentActivity: FragmentActivity? = null
    private var fragment: Fragment? = null

    /**
     * Turns status codes and throwables into the message text of the error sheet.
     */
    private val errorMessageUtil: ErrorMessageFormatter

    public constructor(
        fragmentActivity: FragmentActivity,
        restApiErrorMessageUtil: ErrorMessageFormatter,
    ) {
        this.fragmentActivity = fragmentActivity
        this.errorMessageUtil = restApiErrorMessageUtil
    }

    public constructor(fragment: Fragment, restApiErrorMessageUtil: ErrorMessageFormatter) {
        this.fragment = fragment
        this.errorMessageUtil = restApiErrorMessageUtil
    }

    /**
     * Shows an error bottom sheet with a text for the given status code.
     *
     * @param statusCode The status code to get the error message for.
     */
    public fun showStatusCodeError(statusCode: Int) {
        // Only the message comes from the status code; the header and button title fall back to
        // the generic error defaults of showError.
        showError(
            message = SimpleTextResource(errorMessageUtil.getErrorMessage(statusCode))
        )
    }

    /**
     * Shows an error bottom sheet.
     *
     * @param header The header text of the bottom sheet.
     * @param message The message text of the bottom sheet.
     * @param primaryButtonTitle The title of the primary button.
     * @param primaryButtonAction The action to perform when the primary button is clicked.
     * @param secondaryButtonTitle The title of the secondary button.
     * @param secondaryButtonAction The action to perform when the secondary button is clicked.
     */
    public fun showError(
        header: TextResource = IdTextResource(ResourceIds.errorDialogHeader),
        message: TextResource = IdTextResource.DEFAULT,
        primaryButtonTitle: TextResource = IdTextResource(ResourceIds.errorDialogButtonTitle),
        primaryButtonAction: () -> Unit = {},
        secondaryButtonTitle: TextResource = IdTextResource.DEFAULT,
        secondaryButtonAction: () -> Unit = {},
    ) {
        // showInActivity returns Unit, so the left side is null only when no activity was given,
        // and then the fragment path is taken. Each branch builds its own setup, so only one setup
        // lambda is created per call.
        fragmentActivity?.showInActivity(
            buildErrorSetup(
                header,
                message,
                primaryButtonTitle,
                primaryButtonAction,
                secondaryButtonTitle,
                secondaryButtonAction,
            )
        ) ?: fragment?.showInFragment(
            buildErrorSetup(
                header,
                message,
                primaryButtonTitle,
                primaryButtonAction,
                secondaryButtonTitle,
                secondaryButtonAction,
            )
        )
    }

    /**
     * Shows an error bottom sheet for a throwable.
     *
     * @param throwable The throwable to get the error message for.
     */
    public fun showThrowableError(throwable: Throwable) {
        // As with status codes, only the message comes from the formatter; everything else uses
        // the showError defaults.
        showError(
            message = SimpleTextResource(errorMessageUtil.errorMessageFor(throwable))
        )
    }

    /**
     * Shows an info bottom sheet.
     *
     * @param header The header text of the bottom sheet.
     * @param message The message text of the bottom sheet.
     * @param primaryButtonTitle The title of the primary button.
     * @param primaryButtonAction The action to perform when the primary button is clicked.
     * @param secondaryButtonTitle The title of the secondary button.
     * @param secondaryButtonAction The action to perform when the secondary button is clicked.
     * @param messageClickableParts The clickable parts of the message.
     */
    public fun showInfo(
        header: TextResource = IdTextResource(ResourceIds.infoDialogHeader),
        message: TextResource = IdTextResource.DEFAULT,
        primaryButtonTitle: TextResource = IdTextResource.DEFAULT,
        primaryButtonAction: () -> Unit = {},
        secondaryButtonTitle: TextResource = IdTextResource.DEFAULT,
        secondaryButtonAction: () -> Unit = {},
        messageClickableParts: List<ClickableTextPart> = emptyList()
    ) {
        // Same dispatch as showError: the activity is used first, and the fragment only when no
        // activity was given.
        fragmentActivity?.showInActivity(
            buildInfoSetup(
                header,
                message,
                primaryButtonTitle,
                primaryButtonAction,
                secondaryButtonTitle,
                secondaryButtonAction,
                messageClickableParts
            )
        ) ?: fragment?.showInFragment(
            buildInfoSetup(
                header,
                message,
                primaryButtonTitle,
                primaryButtonAction,
                secondaryButtonTitle,
                secondaryButtonAction,
                messageClickableParts
            )
        )
    }

    /**
     * Shows a success bottom sheet.
     *
     * @param header The header text of the bottom sheet.
     * @param message The message text of the bottom sheet.
     * @param primaryButtonTitle The title of the primary button.
     * @param primaryButtonAction The action to perform when the primary button is clicked.
     */
    public fun showSuccess(
        header: TextResource,
        message: TextResource,
        primaryButtonTitle: TextResource = IdTextResource.DEFAULT,
        primaryButtonAction: () -> Unit = {},
    ) {
        // Same dispatch as showError: the activity is used first, and the fragment only when no
        // activity was given.
        fragmentActivity?.showInActivity(
            buildSuccessSetup(
                header,
                message,
                primaryButtonTitle,
                primaryButtonAction,
            )
        ) ?: fragment?.showInFragment(
            buildSuccessSetup(
                header,
                message,
                primaryButtonTitle,
                primaryButtonAction,
            )
        )
    }

    private fun buildErrorSetup(
        header: TextResource,
        message: TextResource,
        primaryButtonTitle: TextResource,
        primaryButtonAction: () -> Unit,
        secondaryButtonTitle: TextResource,
        secondaryButtonAction: () -> Unit
    ): (BottomSheetDialogBuilder) -> Unit {
        // Kotlin treats a function taking the builder and a BottomSheetDialogBuilder receiver
        // lambda as interchangeable types, so this lambda can be passed straight to showInActivity
        // or showInFragment.
        return { builder ->
            builder.type = BottomSheetDialogType.ERROR
            builder.header = header
            builder.message = message
            builder.primaryButtonTitle = primaryButtonTitle
            builder.primaryClickListener = primaryButtonAction
            builder.secondaryButtonTitle = secondaryButtonTitle
            builder.secondaryClickListener = secondaryButtonAction
        }
    }

    private fun buildInfoSetup(
        header: TextResource,
        message: TextResource,
        primaryButtonTitle: TextResource,
        primaryButtonAction: () -> Unit,
        secondaryButtonTitle: TextResource,
        secondaryButtonAction: () -> Unit,
        messageClickableParts: List<ClickableTextPart>,
    ): (BottomSheetDialogBuilder) -> Unit {
        return { builder ->
            builder.type = BottomSheetDialogType.INFO
            builder.header = header
            builder.message = message
            builder.primaryButtonTitle = primaryButtonTitle
            builder.primaryClickListener = primaryButtonAction
            builder.secondaryButtonTitle = secondaryButtonTitle
            builder.secondaryClickListener = secondaryButtonAction
            // Only the info sheet applies clickable parts; showInfo passes an empty list unless
            // the caller supplies some.
            builder.messageClickableTextParts = messageClickableParts
        }
    }

    private fun buildSuccessSetup(
        header: TextResource,
        message: TextResource,
        buttonTitle: TextResource,
        buttonAction: () -> Unit,
    ): (BottomSheetDialogBuilder) -> Unit {
        // Success sheets never set a secondary button or clickable parts, so the builder's own
        // defaults apply for those.
        return { builder ->
            builder.type = BottomSheetDialogType.SUCCESS
            builder.header = header
            builder.message = message
            builder.primaryButtonTitle = buttonTitle
            builder.primaryClickListener = buttonAction
        }
    }
}
