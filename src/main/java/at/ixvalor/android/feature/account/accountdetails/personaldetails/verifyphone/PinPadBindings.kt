/*
 * Wires the verify-phone screen's keypad and resend button to caller-supplied lambdas: each key
 * press passes its value to onKeyPressed, the keypad's clear callback goes to onDeletePressed, its
 * submit callback goes to onClearPressed, and the resend button calls onResendClick through a
 * debounced click listener.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone

import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.feature.account.databinding.FragmentVerifyPhoneNumberBinding
import app.ui.decor.InputCallback

fun FragmentVerifyPhoneNumberBinding.bindPinPad(
    onKeyPressed: (Int) -> Unit,
    onDeletePressed: () -> Unit,
    onClearPressed: () -> Unit,
    onResendClick: () -> Unit
) {
    keyboard.setListener(object : InputCallback {
        override fun onKey(key: Int) = onKeyPressed(key)
        override fun onClear() = onDeletePressed()
        override fun onSubmit() = onClearPressed()
    })

    btnResend.setDebouncedClickListener { onResendClick() }
}
