/*
 * Callback for key presses, clearing input and submitting input.
 */
package app.ui.decor

interface InputCallback {
    fun onKey(key: Int)
    fun onClear()
    fun onSubmit()
}
