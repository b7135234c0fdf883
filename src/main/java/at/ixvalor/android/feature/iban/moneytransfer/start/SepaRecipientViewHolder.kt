/*
 * Holds one recipient row and binds its SingleCardBinding once, when the holder is created.
 */
package at.ixvalor.android.feature.iban.moneytransfer.start

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.iban.binding.SingleCardBinding

internal class SepaRecipientViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    val binding: SingleCardBinding = SingleCardBinding.bind(rootView)
}
