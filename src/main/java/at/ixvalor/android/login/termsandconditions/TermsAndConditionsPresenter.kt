package at.ixvalor.android.login.termsandconditions

import at.ixvalor.android.ViewIds
import at.ixvalor.android.core.common.extensions.navigateToId
import result.mapping.BooleanFlag
import result.mapping.FragmentValue

/**
 * Presenter classes for TermsAndConditionsFragment.
 * This implementation does the following:
 *  - Set termsAndConditions fragment loading state during and after terms and conditions call.
 *  - Show an appropriate error message in case the terms and conditions call fails.
 *  - Navigate on to the next destination in the idle state.
 */
open class TermsAndConditionsPresenter(model: BooleanFlag) :
    FragmentValue<TermsAndConditionsFragment, BooleanFlag>(model) {

  companion object TermsAndConditionsPresenterFactory {

    /** Returns the IDLE state */
    fun idle(): FragmentValue<TermsAndConditionsFragment, BooleanFlag> = IdlePresenter()

    /** Returns the LOADING state */
    fun loading(): FragmentValue<TermsAndConditionsFragment, BooleanFlag> {
      // The loading state uses the base class directly, so it only shows the indicator and neither
      // navigates nor shows an error.
      return TermsAndConditionsPresenter(BooleanFlag.loading())
    }

    /** Returns the ERROR state */
    fun error(error: Throwable): FragmentValue<TermsAndConditionsFragment, BooleanFlag> {
      return ErrorPresenter(error)
    }
  }

  /**
   * Every state sets the loading indicator from its flag before any subclass step runs, because
   * subclasses call super first.
   */
  override fun onAttached(fragment: TermsAndConditionsFragment) {
    super.onAttached(fragment)
    fragment.setLoadingVisibility(value)
  }

  /**
   * The idle flag hides the indicator before the fragment moves on to the login destination.
   */
  class IdlePresenter :
      TermsAndConditionsPresenter(BooleanFlag.idle()) {

    override fun onAttached(fragment: TermsAndConditionsFragment) {
      super.onAttached(fragment)
      fragment.navigateToId(ViewIds.login_fragment)
    }
  }

  /**
   * This uses the idle flag so the indicator is hidden while the error is shown.
   */
  class ErrorPresenter(private val error: Throwable) :
      TermsAndConditionsPresenter(BooleanFlag.idle()) {

    override fun onAttached(fragment: TermsAndConditionsFragment) {
      super.onAttached(fragment)
      fragment.pscAlerter.showError(error)
    }
  }
}
