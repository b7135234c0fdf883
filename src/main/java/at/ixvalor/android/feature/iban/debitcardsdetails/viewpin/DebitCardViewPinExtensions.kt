/*
 * Drives the PIN viewing screen: a progress bar drained over the given duration, inset padding on
 * the toolbar, and a switch between a loading spinner and the PIN with its remaining seconds.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.viewpin

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.util.applyPaddingInsets
import app.iban.binding.IbanLoadingBinding
import app.resources2.ResourceIds

fun IbanLoadingBinding.startProgressAnimation(durationMillis: Long) {
    val progressBar = secondaryProgress
    // The max matches the animator's start, so the bar begins full. It counts down to 1 rather
    // than 0, so it never quite empties.
    progressBar.max = 500

    ValueAnimator.ofInt(500, 1).apply {
        duration = durationMillis
        interpolator = LinearInterpolator()
        // On each frame, the animator's current Int is copied into the bar's progress.
        addUpdateListener { updateProgress(progressBar, it) }
        start()
    }
}

private fun updateProgress(progressBar: ProgressBar, animator: ValueAnimator) {
    progressBar.progress = animator.animatedValue as Int
}

fun IbanLoadingBinding.initViews() {
    toolbar.applyPaddingInsets(
        false,
        true,
        false,
        false
    )
}

internal fun IbanLoadingBinding.bindViewState(data: DebitCardViewPinViewModel.FormData) {
    if (data.isLoading) {
        pbLoading.show()
        groupContent.hide()
    } else {
        pbLoading.hide()
        subtitleText.text = data.pin
        // The remaining countdown seconds fill the title string's format argument.
        titleText.text = titleText.context.getString(ResourceIds.debitcard_view_pin_title, data.countdownTimeLeftSeconds)
        groupContent.show()
    }
}
