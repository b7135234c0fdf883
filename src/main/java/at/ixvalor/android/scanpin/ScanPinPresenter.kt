/*
 * Holds an optional view for forwarding pins and extracts a candidate card number from free text.
 */
package at.ixvalor.android.scanpin

import app.inputformat.CardNumberValidator

class ScanPinPresenter {

    private var view: ScanPinView? = null

    fun submitPin(pin: String) {
        view?.displayPin(pin)
    }

    fun attachView(view: ScanPinView?) {
        this.view = view
    }

    fun clear() {
        view = null
    }

    companion object {
        /**
         * Whitespace and hyphens are removed before the first digit run is taken. So "12 34-5x"
         * yields "12345" if the validator accepts it, otherwise null.
         */
        fun extractPin(text: String?) = text
            ?.replace(Regex("\\s"), "")
            ?.replace(Regex("-"), "")
            ?.findFirst()
            ?.takeIf { it.isValid() }

        private fun String.findFirst() = Regex("([0-9]+)").find(this)?.value

        private fun String.isValid() = CardNumberValidator.isValid(this)
    }
}
