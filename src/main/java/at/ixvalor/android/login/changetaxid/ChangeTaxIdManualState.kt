/*
 * Defines the states the manual tax ID fragment renders. Each is a FragmentValue whose onAttached
 * first passes its BooleanFlag to fragment.renderState. Subclasses then add one-off effects: an
 * error alert, hiding the keyboard and navigating on success, or an inline field error with
 * refocus on invalid input. The companion factories build the values the view model emits.
 */
package at.ixvalor.android.login.changetaxid

import app.resources2.ResourceIds
import at.ixvalor.android.core.common.extensions.navigate
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.InputMethodUtils
import com.google.android.material.textfield.TextInputEditText
import result.mapping.BooleanFlag
import result.mapping.FragmentValue

internal open class ChangeTaxIdManualState : FragmentValue<ChangeTaxIdManualFragment, BooleanFlag> {

    /**
     * Used only by loading(); every other state gets BooleanFlag.ofFalse() through the public
     * constructor.
     */
    private constructor(model: BooleanFlag) : super(model)
    constructor() : super(BooleanFlag.ofFalse())

    override fun onAttached(fragment: ChangeTaxIdManualFragment) {
        super.onAttached(fragment)
        // Runs for every state, because subclasses call super first, so the base render always
        // happens before their own effects.
        fragment.renderState(value)
    }

    companion object {
        fun loading(): FragmentValue<ChangeTaxIdManualFragment, BooleanFlag> = ChangeTaxIdManualState(
            BooleanFlag.loading())

        fun error(error: Throwable): FragmentValue<ChangeTaxIdManualFragment, BooleanFlag> =
                ErrorState(error)

        fun success(): FragmentValue<ChangeTaxIdManualFragment, BooleanFlag> = SuccessState()

        @JvmStatic
        fun invalid(): FragmentValue<ChangeTaxIdManualFragment, BooleanFlag> = InvalidState()
    }

    class ErrorState(private val error: Throwable) : ChangeTaxIdManualState() {

        override fun onAttached(fragment: ChangeTaxIdManualFragment) {
            super.onAttached(fragment)
            // The alert uses fixed resource texts for title, message and button.
            fragment.alerter.showError(
                TextResource.IdTextResource(ResourceIds.changeTaxIdErrorTitle),
                TextResource.IdTextResource(ResourceIds.changeTaxIdErrorMessage),
                TextResource.IdTextResource(ResourceIds.changeTaxIdErrorButton)
            )
        }
    }

    class SuccessState : ChangeTaxIdManualState() {

        override fun onAttached(fragment: ChangeTaxIdManualFragment) {
            super.onAttached(fragment)
            val editText: TextInputEditText = fragment.binding.editText
            // The keyboard is hidden before navigating, so it does not stay open over the next
            // screen.
            InputMethodUtils.hideKeyboardAndClearFocus(editText)

            fragment.navigate(ChangeTaxIdNavigation.createNavDirections())
        }
    }

    class InvalidState : ChangeTaxIdManualState() {

        override fun onAttached(fragment: ChangeTaxIdManualFragment) {
            super.onAttached(fragment)

            // Shows the message on the input layout itself, next to the field.
            fragment.binding.inputLayout.error = fragment.getString(ResourceIds.changeTaxIdInvalidError)
            val editText: TextInputEditText = fragment.binding.editText
            // Focus and keyboard go back to the field so the user can correct the value at once.
            InputMethodUtils.focusAndShowKeyboard(editText)
        }
    }
}
