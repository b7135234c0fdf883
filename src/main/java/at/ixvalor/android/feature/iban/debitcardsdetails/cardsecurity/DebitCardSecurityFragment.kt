/*
 * Shows the debit card security screen and turns taps on its two card frames into tracked
 * navigation to the view PIN or change PIN flow. onViewCreated passes two callbacks to
 * bindCardClicks. Each callback logs an event through the injected tracker and reads the "card_id"
 * argument. It then JSON-encodes the id, strips the outer quotes and URL-encodes it. The result
 * replaces the destination's argument placeholder in its full route before navigating.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cardsecurity

import android.net.Uri
import android.os.Bundle
import android.view.View
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.feature.iban.IbanLayouts
import at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsTracker
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardChangePinNavigation
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardViewPinNavGraph
import app.iban.binding.IbanCardsBinding
import javax.inject.Inject
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class DebitCardSecurityFragment : DebitCardSecurityFragmentBase(IbanLayouts.fragmentDebitCardSecurity) {

  @Inject
  lateinit var tracker: CardDetailsTracker

  private val bindingDelegate = FragmentViewBindingDelegate(IbanCardsBinding::class.java, this)

  private val binding by bindingDelegate

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Both callbacks throw IllegalArgumentException before navigating if the destination has no
    // argumentName. For example, id "ab c" is encoded as "\"ab c\"", then stripped to ab c, then
    // sent as ab%20c. A missing "card_id" serializes to null without quotes, so the placeholder
    // becomes the text null.
    binding.bindCardClicks(
      onViewPinClicked = {
        tracker.onViewPinSelected()
        val destination = IbanDebitCardViewPinNavGraph.rootRoute
        val cardId = requireArguments().getString("card_id")
        require(destination.argumentName != null) { "Required value '${destination.argumentName}' was null." }
        // The card id is JSON-encoded without surrounding quotes and URL-encoded into the route placeholder
        val encodedCardId = Uri.encode(
          Json.encodeToString(String.serializer().nullable, cardId).removePrefix("\"").removeSuffix("\"")
        )
        this.navigateToRoute(destination.fullRoute.replace("{${destination.argumentName}}", encodedCardId))
      },
      onChangePinClicked = {
        tracker.onChangePinSelected()
        val destination = IbanDebitCardChangePinNavigation.rootRoute
        val cardId = requireArguments().getString("card_id")
        require(destination.argumentName != null) { "Required value '${destination.argumentName}' was null." }
        val encodedCardId = Uri.encode(
          Json.encodeToString(String.serializer().nullable, cardId).removePrefix("\"").removeSuffix("\"")
        )
        this.navigateToRoute(destination.fullRoute.replace("{${destination.argumentName}}", encodedCardId))
      }
    )
  }

  companion object {

  }
}
