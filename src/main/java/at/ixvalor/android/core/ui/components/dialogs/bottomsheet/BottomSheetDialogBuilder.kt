package at.ixvalor.android.core.ui.components.dialogs.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.setVisibleOrGone
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.core.common.format.setButtonText
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.core.common.util.ClickablePartsAndroidHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding2.LayoutBinding
import icons.IconRes
import java.util.Timer
import java.util.TimerTask
import app.res.ids.AttrIds
import app.res.ids.StyleIds

/**
 * Utility class to build and present a [BottomSheetDialog] with configurable content.
 *
 * This class simplifies creating dialogs with optional header, message,
 * primary and secondary buttons, and clickable text parts. It also contains
 * an auto-dismiss timeout after which the dialog gets dismissed.
 *
 * @param context Context used to inflate layout and initialize the dialog.
 * @param setup Lambda providing properties of this builder and basic configuration options.
 * @constructor Creates a new instance of [BottomSheetDialogBuilder].
 */
class BottomSheetDialogBuilder(
    private val context: Context,
    private val setup: BottomSheetDialogBuilder.() -> Unit
) {

    /**
     * BottomSheetDialog icon type.
     * Defaults to [BottomSheetDialogType.SUCCESS]
     */
    var type: BottomSheetDialogType = BottomSheetDialogType.SUCCESS

    /**
     * Optional title text for the dialog header.
     * Defaults to [TextResource.IdTextResource.DEFAULT].
     */
    var header: TextResource = TextResource.IdTextResource.DEFAULT

    /**
     * Optional message text displayed in the body of the dialog.
     * Defaults to [TextResource.IdTextResource.DEFAULT].
     */
    var message: TextResource = TextResource.IdTextResource.DEFAULT

    /**
     * Text resource for the primary action button.
     * Defaults to [TextResource.IdTextResource.DEFAULT], which would make the primary button invisible.
     */
    var primaryButtonTitle: TextResource = TextResource.IdTextResource.DEFAULT

    /**
     * Text resource for the secondary action button.
     * Defaults to [TextResource.IdTextResource.DEFAULT], which would make the secondary button invisible.
     */
    var secondaryButtonTitle: TextResource = TextResource.IdTextResource.DEFAULT

    /**
     * Optional listener invoked when the primary button is clicked.
     * May be null if the button is not used.
     */
    var primaryClickListener: (() -> Unit)? = null

    /**
     * Optional listener invoked when the secondary button is clicked.
     * May be null if the button is not used.
     */
    var secondaryClickListener: (() -> Unit)? = null

    /**
     * List of clickable text parts that can be embedded in the message.
     * Each part may contain a text resource and a custom click listener.
     * Defaults to [emptyList].
     */
    var messageClickableTextParts: List<ClickableTextPart> = listOf()

    /** Time in milliseconds after which the dialog should be automatically dismissed */
    var dismissDelayMillis: Long = 3000L

    /** Flag that shows if the dialog should be cancelable */
    var cancelable: Boolean = true

    private lateinit var dialog: BottomSheetDialog

    /**
     * Constructs the [BottomSheetDialog] using the configuration properties
     * set in the [setup] lambda.
     *
     * @return The configured [BottomSheetDialog] instance.
     */
    fun build(): BottomSheetDialog {
        // Setup runs here rather than in the constructor, so the properties are read only when
        // build is called. Calling build again reruns setup and replaces the stored dialog.
        setup()
        val dialogOptions = DialogOptions(
            type,
            header,
            message,
            primaryButtonTitle,
            primaryClickListener,
            secondaryButtonTitle,
            secondaryClickListener,
            messageClickableTextParts
        )
        dialog = buildDialog(dialogOptions)
        return dialog
    }

    /** Builds the bottom sheet dialog from the given options */
    private fun buildDialog(options: DialogOptions): BottomSheetDialog {

        val binding = LayoutBinding.inflate(LayoutInflater.from(context))
        val dialog = BottomSheetDialog(context, StyleIds.bottomSheetDialogTheme).apply {
            setContentView(binding.root)
            // This covers only back-press and outside-touch cancel. The buttons and the timer
            // still dismiss the dialog either way.
            setCancelable(this@BottomSheetDialogBuilder.cancelable)
        }

        val timer = Timer()
        // Any dismissal cancels the timer, including a button tap, a user cancel or the task
        // itself, so no scheduled dismiss outlives the dialog.
        dialog.setOnDismissListener { timer.cancel() }
        // The countdown starts only when the dialog is shown, so a built dialog that is never
        // shown never schedules a dismiss. With the default 3000L, the task fires about 3 seconds
        // after show. A sheet with a button waits for it.
        if (options.primaryButtonTitle == TextResource.IdTextResource.DEFAULT && options.secondaryButtonTitle == TextResource.IdTextResource.DEFAULT) {
            dialog.setOnShowListener { timer.schedule(DismissTask(dialog), dismissDelayMillis) }
        }

        when (options.dialogType) {
            BottomSheetDialogType.INFO -> binding.iconImage.setImageResource(IconRes.infoIcon)
            BottomSheetDialogType.ERROR -> binding.iconImage.setImageResource(IconRes.errorIcon)
            BottomSheetDialogType.SUCCESS -> binding.iconImage.setImageResource(IconRes.successIcon)
        }

        binding.titleText.setTextViewText(options.header)
        // Visibility depends on matching the EMPTY sentinel, not on whether the resolved text is
        // blank.
        binding.titleText.setVisibleOrGone(options.header != TextResource.IdTextResource.DEFAULT)

        if (options.primaryButtonTitle != TextResource.IdTextResource.DEFAULT) {
            binding.primaryButton.visibility = View.VISIBLE
            // The caller's listener runs before dismiss, so it still sees the dialog open. A null
            // listener just dismisses.
            binding.primaryButton.setDebouncedClickListener {
                options.primaryButtonOnClickListener?.invoke()
                dialog.dismiss()
            }
            binding.primaryButton.setButtonText(options.primaryButtonTitle)

        } else {
            binding.primaryButton.visibility = View.GONE
        }

        if (options.secondaryButtonTitle != TextResource.IdTextResource.DEFAULT) {
            binding.secondaryButton.visibility = View.VISIBLE
            binding.secondaryButton.setDebouncedClickListener {
                options.secondaryButtonOnClickListener?.invoke()
                dialog.dismiss()
            }
            binding.secondaryButton.setButtonText(options.secondaryButtonTitle)
        } else {
            binding.secondaryButton.visibility = View.GONE
        }

        if (options.message != TextResource.IdTextResource.DEFAULT) {
            binding.subtitleText.setTextViewText(options.message)
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            binding.subtitleText.visibility = View.GONE
        }

        val clickableParts = ClickablePartsAndroidHelper()
        // Each part's text is resolved against the context once, at build time. An empty list adds
        // no parts.
        messageClickableTextParts.forEach {
            clickableParts.addPart(
                text = it.text.formatTextResource(context),
                attrRes = AttrIds.linkColor,
                onPartClickedListener = { _ -> it.listener.invoke() }
            )
        }
        // This is applied after the message text is set, so the parts act on that text. It still
        // runs when the message view is gone.
        clickableParts.applyTo(binding.subtitleText)
        return dialog
    }

    /**
     * Runs on the Timer's own thread when the delay elapses.
     */
    private class DismissTask(private val dialog: BottomSheetDialog) : TimerTask() {
        override fun run() {
            dialog.dismiss()
        }
    }
}
