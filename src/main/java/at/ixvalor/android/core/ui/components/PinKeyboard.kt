/*
 * Shows a numeric keypad and forwards input to a single InputCallback. Taps are dispatched by view
 * id and hardware keys by key code, and both feed digits through emitDigit to onKey. The backspace
 * id and the DEL key call onClear, and a long press on iconImage calls onSubmit. Every path uses a
 * null-safe call on the listener, so input before setListener is dropped.
 */
package at.ixvalor.android.core.ui.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import resources.Ids
import app.binding2.ActivityItemBinding
import app.ui.decor.InputCallback
import app.res.ids.AttrIds

class PinKeyboard
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : ConstraintLayout(context, attrs), View.OnClickListener {
        // Null until setListener is called. Each callback is called with ?., so presses made
        // before then report nothing.
        private var listener: InputCallback? = null
        private val binding: ActivityItemBinding

        init {
            // Passing this as parent attaches the inflated keypad views to this layout.
            binding = ActivityItemBinding.inflate(LayoutInflater.from(context), this)
            val typedValue = TypedValue()
            // The resolved value is used directly as a color, so the attribute has to resolve to a
            // color value.
            context.theme.resolveAttribute(AttrIds.keyboardBackgroundColor, typedValue, true)
            setBackgroundColor(typedValue.data)

            // All eleven views share one click handler. onClick picks the action by view id, so a
            // view whose id matches no case does nothing on click.
            binding.firstButton.setOnClickListener(this)
            binding.secondButton.setOnClickListener(this)
            binding.thirdButton.setOnClickListener(this)
            binding.fourthButton.setOnClickListener(this)
            binding.fifthButton.setOnClickListener(this)
            binding.sixthButton.setOnClickListener(this)
            binding.seventhButton.setOnClickListener(this)
            binding.eighthButton.setOnClickListener(this)
            binding.ninthButton.setOnClickListener(this)
            binding.tenthButton.setOnClickListener(this)
            binding.iconImage.setOnClickListener(this)
            // Returning true consumes the long press, so the ordinary click does not also fire for
            // it.
            binding.iconImage.setOnLongClickListener(::handleClearLongClick)
            // Focus is needed for onKeyDown to receive hardware key events at all.
            isFocusable = true
            isFocusableInTouchMode = true
        }

        private fun handleClearLongClick(view: View): Boolean {
            listener?.onSubmit()
            return true
        }

        private fun handleBackspace() {
            listener?.onClear()
        }

        private fun emitDigit(input: Int) {
            // Keeps onKey limited to single digits 0 to 9. Every current caller already passes a
            // value in that range.
            if (input in 0..<10) {
                listener?.onKey(input)
            }
        }

        override fun onClick(clickedView: View?) {
            when (clickedView?.id) {
                Ids.button0 -> emitDigit(0)
                Ids.button1 -> emitDigit(1)
                Ids.button2 -> emitDigit(2)
                Ids.button3 -> emitDigit(3)
                Ids.button4 -> emitDigit(4)
                Ids.button5 -> emitDigit(5)
                Ids.button6 -> emitDigit(6)
                Ids.button7 -> emitDigit(7)
                Ids.button8 -> emitDigit(8)
                Ids.button9 -> emitDigit(9)
                Ids.backspace -> handleBackspace()
            }
        }

        // Digits and DEL return true to mark the event handled. Any other key, such as ENTER,
        // falls through to the default ViewGroup handling.
        override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
            return when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    handleBackspace()
                    true
                }

                KeyEvent.KEYCODE_0 -> {
                    emitDigit(0)
                    true
                }

                KeyEvent.KEYCODE_1 -> {
                    emitDigit(1)
                    true
                }

                KeyEvent.KEYCODE_2 -> {
                    emitDigit(2)
                    true
                }

                KeyEvent.KEYCODE_3 -> {
                    emitDigit(3)
                    true
                }

                KeyEvent.KEYCODE_4 -> {
                    emitDigit(4)
                    true
                }

                KeyEvent.KEYCODE_5 -> {
                    emitDigit(5)
                    true
                }

                KeyEvent.KEYCODE_6 -> {
                    emitDigit(6)
                    true
                }

                KeyEvent.KEYCODE_7 -> {
                    emitDigit(7)
                    true
                }

                KeyEvent.KEYCODE_8 -> {
                    emitDigit(8)
                    true
                }

                KeyEvent.KEYCODE_9 -> {
                    emitDigit(9)
                    true
                }

                else -> super.onKeyDown(keyCode, event)
            }
        }

        // Replaces any earlier listener, so only one receiver gets input at a time.
        fun setListener(listener: InputCallback) {
            this.listener = listener
        }
    }
