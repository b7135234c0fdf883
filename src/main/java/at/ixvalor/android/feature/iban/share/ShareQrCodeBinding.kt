/*
 * Renders share-screen state into the card and wires its share button. bindState encodes the QR
 * string as a black-on-white square bitmap of the card's width, and bindShareClick reads that
 * bitmap back from the image view. A click before any drawable is set shares nothing.
 */
package at.ixvalor.android.feature.iban.share

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import at.ixvalor.android.core.common.encoder.Encoder
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import app.iban.binding.ButtonCardStatusBinding

/**
 * A null string leaves the image untouched, but the progress bar is still updated.
 */
fun ButtonCardStatusBinding.bindState(state: ShareQrCodeViewModel.State, encoder: Encoder) {
    state.qrCodeString?.let {
        // The QR code is rendered as a square matching the card's width.
        val onLayoutSet = {
            encoder.encode(it, cvQrCode.width, cvQrCode.width, 0xFF000000.toInt(), 0xFFFFFFFF.toInt())
                .let { imageViewBitmap -> ivQrCode.setImageBitmap(imageViewBitmap) }
        }
        // Only a laid-out card with no pending layout has a usable width; before that the width
        // can be zero.
        if (cvQrCode.isLaidOut && !cvQrCode.isLayoutRequested) {
            onLayoutSet()
        } else {
            // Wait for the first layout pass so the card width is known.
            cvQrCode.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first so the encode runs once; otherwise every
                    // later resize would re-encode.
                    cvQrCode.removeOnLayoutChangeListener(this)
                    onLayoutSet()
                }
            })
        }
    }

    progressBar.visibility = if (state.loading) View.VISIBLE else View.GONE
}

fun ButtonCardStatusBinding.bindShareClick(onShare: (Bitmap) -> Unit) {
    btnShare.setDebouncedClickListener {
        getQrBitmap(ivQrCode)?.let { onShare(it) }
    }
}

private fun getQrBitmap(view: ImageView): Bitmap? {
    return (view.drawable as BitmapDrawable?)?.bitmap
}
