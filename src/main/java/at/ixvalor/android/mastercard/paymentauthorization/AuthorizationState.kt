/*
 * Models each screen state of the authorization fragment as an object whose onAttached applies it
 * to that fragment. The base class renders the loading overlay from its BooleanFlag. Subclasses
 * then fill the detail views, show an error sheet, navigate to a status screen or pop the back
 * stack. Only loading() uses the private flag constructor; every other state starts from a false
 * flag, so the overlay is hidden. The success and error states read the push type and merchant
 * name from a bundle extra on the activity intent, not from fields of their own.
 */
package at.ixvalor.android.mastercard.paymentauthorization

import androidx.annotation.DrawableRes
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import at.ixvalor.android.ViewIds
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.PscStatusFragmentArgs
import at.ixvalor.android.core.ui.status.StatusView
import kotlin.jvm.JvmStatic
import result.mapping.BooleanFlag
import result.mapping.FragmentValue

open class AuthorizationState : FragmentValue<AuthorizationFragment, BooleanFlag> {

    /**
     * Reachable only through loading(), the one state built with a caller-supplied flag.
     */
    private constructor(model: BooleanFlag) : super(model)

    /**
     * Throws IllegalArgumentException when the activity intent lacks the bundle extra, and
     * NullPointerException when the bundle has no merchantName.
     */
    fun AuthorizationFragment.getMerchantName(): String {
        return requireNotNull(requireActivity().intent.getBundleExtra("at.ixvalor.android.key_extra_push_notification_mastercard_payment_authorization"))
            .getString("merchantName")!!
    }

    /**
     * valueOf needs the "type" string to match a constant name exactly, otherwise it throws
     * IllegalArgumentException.
     */
    fun AuthorizationFragment.getPushType(): MastercardAuthorizationPushType {
        return MastercardAuthorizationPushType.valueOf(
            requireNotNull(requireActivity().intent.getBundleExtra("at.ixvalor.android.key_extra_push_notification_mastercard_payment_authorization"))
                .getString("type")!!
        )
    }

    /**
     * Used by every subclass, so content, success, error, failure and dismiss states all render
     * with the overlay hidden.
     */
    constructor() : super(BooleanFlag.ofFalse())

    override fun onAttached(fragment: AuthorizationFragment) {
        super.onAttached(fragment)
        // Each subclass calls super first, so the overlay is updated before any state-specific
        // view work or navigation.
        fragment.renderModel(model = value)
    }

    class DismissState : AuthorizationState() {
        override fun onAttached(fragment: AuthorizationFragment) {
            super.onAttached(fragment = fragment)
            // inclusive = false pops every destination above the authorization fragment and leaves
            // the fragment itself on top.
            NavHostFragment.findNavController(fragment).popBackStack(ViewIds.authorizationFragment, false)
        }
    }

    /**
     * amountTextResource is null for add-card authorizations, matching the amount branch in
     * content().
     */
    class ContentState(
        private val merchantName: TextResource.SimpleTextResource,
        private val amountTextResource: TextResource.PriceTextResource?,
        private val dateTimeTextResource: TextResource.DateTimeTextResource,
        private val panLast4Digits: String,
        @DrawableRes private val cardDrawableRes: Int,
        private val cardDrawableContentDescription: String,
        private val type: MastercardAuthorizationPushType
    ) : AuthorizationState() {
        override fun onAttached(fragment: AuthorizationFragment) {
            super.onAttached(fragment = fragment)

            fragment.binding.apply {
                // Both branches set the visibility of cardOne and dividerTop explicitly, so the
                // layout never keeps the visibility of an earlier content state for the other
                // type.
                when (type) {
                    MastercardAuthorizationPushType.FIS_ADD_CARD_AUTHORIZATION -> {
                        titleText.text = fragment.getString(ResourceIds.addCardAuthorizationTitle)
                        firstButton.text = fragment.getString(ResourceIds.addCardAuthorizationAccept)
                        secondButton.text = fragment.getString(ResourceIds.addCardAuthorizationDecline)
                        cardOne.hide()
                        dividerTop.hide()
                    }

                    MastercardAuthorizationPushType.FIS_PAYMENT_AUTHORIZATION -> {
                        titleText.text = fragment.getString(ResourceIds.paymentAuthorizationTitle)
                        firstButton.text = fragment.getString(ResourceIds.paymentAuthorizationAccept)
                        secondButton.text = fragment.getString(ResourceIds.paymentAuthorizationDecline)
                        // content() supplies an amount only for this push type.
                        cardOne.binding.firstText.setTextViewText(amountTextResource)
                        cardOne.show()
                        dividerTop.show()
                    }
                }

                // Merchant, date/time, card image and masked card number are filled for both push
                // types.
                cardThree.binding.firstText.setTextViewText(merchantName)
                cardTwo.binding.firstText.setTextViewText(dateTimeTextResource)
                iconStart.setImageResource(cardDrawableRes)
                iconStart.contentDescription = cardDrawableContentDescription

                // panLast4Digits is passed as the format argument, e.g. "1234" fills the
                // placeholder of cardLast4DigitsFormat.
                subtitleText.text = fragment.getString(ResourceIds.cardLast4DigitsFormat, panLast4Digits)
            }
        }
    }

    class ErrorState : AuthorizationState() {
        override fun onAttached(fragment: AuthorizationFragment) {
            super.onAttached(fragment)

            // The push type comes from the intent on each attach, not from state captured earlier.
            val resource = when (fragment.getPushType()) {
                MastercardAuthorizationPushType.FIS_ADD_CARD_AUTHORIZATION -> {
                    // The add-card headline takes the merchant name as its single format argument;
                    // the payment headline takes none.
                    TextResource.IdTextResource(
                        ResourceIds.addCardAuthorizationErrorHeadline,
                        listOf(TextResource.SimpleTextResource(fragment.getMerchantName()))
                    )
                }

                MastercardAuthorizationPushType.FIS_PAYMENT_AUTHORIZATION -> {
                    TextResource.IdTextResource(ResourceIds.paymentAuthorizationErrorHeadline)
                }
            }

            // Opens the shared status screen as an error; closing it finishes the whole activity
            // rather than returning here.
            NavHostFragment.findNavController(fragment)
                .navigate(
                    ViewIds.statusFragment,
                    PscStatusFragmentArgs.Builder(
                        PscStatusFragment.Args(
                            statusType = StatusView.StatusType.ERROR,
                            headerTextResource = resource,
                            buttonTextResource = ResourceIds.statusPrimaryButton,
                            messageStringRes = ResourceIds.authorizationErrorDescription,
                            closeBehavior = PscStatusFragment.Args.CloseBehavior.FINISH_ACTIVITY
                        )
                    ).build().toBundle()
                )
        }
    }

    class FailureState(private val error: Throwable) : AuthorizationState() {
        override fun onAttached(fragment: AuthorizationFragment) {
            super.onAttached(fragment = fragment)

            // Unlike ErrorState, this keeps the user on the authorization screen and reports the
            // throwable in a bottom sheet.
            fragment.showError(error = error)
        }
    }

    class SuccessState : AuthorizationState() {
        override fun onAttached(fragment: AuthorizationFragment) {
            super.onAttached(fragment)

            val resource = when (fragment.getPushType()) {
                MastercardAuthorizationPushType.FIS_ADD_CARD_AUTHORIZATION -> {
                    TextResource.IdTextResource(
                        ResourceIds.addCardAuthorizationSuccessHeadline,
                        listOf(TextResource.SimpleTextResource(fragment.getMerchantName()))
                    )
                }

                MastercardAuthorizationPushType.FIS_PAYMENT_AUTHORIZATION -> {
                    TextResource.IdTextResource(ResourceIds.paymentAuthorizationSuccessHeadline)
                }
            }

            // Mirrors ErrorState but with the success status type, headline and description;
            // closing also finishes the activity.
            NavHostFragment.findNavController(fragment)
                .navigate(
                    ViewIds.statusFragment,
                    PscStatusFragmentArgs.Builder(
                        PscStatusFragment.Args(
                            statusType = StatusView.StatusType.SUCCESS,
                            headerTextResource = resource,
                            buttonTextResource = ResourceIds.statusPrimaryButton,
                            messageStringRes = ResourceIds.authorizationSuccessDescription,
                            closeBehavior = PscStatusFragment.Args.CloseBehavior.FINISH_ACTIVITY
                        )
                    ).build().toBundle()
                )
        }
    }

    companion object {
        @JvmStatic
        fun loading(): AuthorizationState {
            // The only state whose flag can differ from false, which the fragment uses to toggle
            // the loading overlay.
            return AuthorizationState(BooleanFlag.loading())
        }

        @JvmStatic
        fun failure(error: Throwable): AuthorizationState {
            return FailureState(error)
        }

        @JvmStatic
        fun success(): AuthorizationState {
            return SuccessState()
        }

        @JvmStatic
        fun error(): AuthorizationState {
            return ErrorState()
        }

        @JvmStatic
        fun content(
            event: InitializeEvent
        ): AuthorizationState {
            // For example, an event of type FIS_ADD_CARD_AUTHORIZATION yields a null amount, so
            // ContentState hides cardOne; a payment event wraps amount and currency into a price
            // resource.
            return ContentState(
                TextResource.SimpleTextResource(event.merchantName),
                // The amount is only shown for payment authorizations
                if (event.type == MastercardAuthorizationPushType.FIS_PAYMENT_AUTHORIZATION) {
                    TextResource.PriceTextResource(
                        event.amount,
                        event.currency
                    )
                } else {
                    null
                },
                TextResource.DateTimeTextResource.fromEpochMillis(
                    event.timestamp
                ),
                event.panLast4Digits,
                event.cardDesign.res,
                event.cardDesign.name,
                event.type
            )
        }

        @JvmStatic
        fun dismiss(): AuthorizationState {
            return DismissState()
        }
    }
}
