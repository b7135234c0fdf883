/*
 * Binds a debit-card details screen. bindViewState pushes each view state into the loading, error,
 * card-action and pager views, and initDebitCardsDetails wires the listeners once. Card ids,
 * report data and provisioning data are stored as view tags while binding and read back in the
 * click listeners, so those listeners depend on an earlier bind with a selected card. The pager
 * shows neighbouring cards scaled and faded. It reports page changes only for user swipes, so
 * scrolling to the selected card in code does not echo back.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards

import android.content.res.Resources
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.iban.binding.WalletTokensBinding
import app.resources2.ResourceIds
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.identity
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.googlepay.model.TokenInfo
import at.ixvalor.android.feature.googlepay.service.GooglePayProvisioningService
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService
import at.ixvalor.android.feature.iban.debitcardsdetails.cards.DebitCardsDetailsViewModel.ViewState as DebitCardsDetailsViewState
import at.ixvalor.android.core.common.util.HorizontalSpacingDecoration
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

fun WalletTokensBinding.bindViewState(viewState: DebitCardsDetailsViewState) {
    progressPrimary.isVisible = viewState.loadingAny
    // Content and error status never show together, and both stay hidden while anything is
    // loading.
    scrollContent.isVisible = viewState.loadingAny.not() && viewState.error == null
    // Swiping is off while a block request runs, so the selected card cannot change mid-request.
    pager.isUserInputEnabled = viewState.isLoadingBlockCard.not()

    bindErrorState(viewState)
    bindCardDetails(viewState)
    bindCardPager(viewState)
}

private fun WalletTokensBinding.bindErrorState(viewState: DebitCardsDetailsViewState) {
    statusView.isVisible = viewState.error != null
    // The header, message and status type are set even when there is no error; only visibility
    // follows the error.
    statusView.statusType = StatusView.StatusType.ERROR
    statusView.headerTextResource = TextResource.IdTextResource(ResourceIds.errorTitle)
    statusView.messageTextResource = viewState.error.toErrorText()
}

private fun WalletTokensBinding.bindCardPager(viewState: DebitCardsDetailsViewState) {
    val adapter = pager.adapter as DebitCardAdapter
    // The scroll waits for the commit callback, because the pager can only move to a page once the
    // adapter holds the new list.
    adapter.submitList(viewState.debitCards) {
        scrollToSelectedCard(viewState)
    }
}

private fun WalletTokensBinding.scrollToSelectedCard(viewState: DebitCardsDetailsViewState) {
    // This matches by equality, so a null or missing selected card gives -1.
    val selectedCardPosition = viewState.debitCards.indexOf(viewState.selectedCard)
    if (pager.currentItem == selectedCardPosition) return
    // A jump without smooth scrolling never passes through dragging, so the page callback leaves
    // onPageChange uncalled.
    pager.setCurrentItem(selectedCardPosition, false)
}

private fun WalletTokensBinding.bindCardDetails(viewState: DebitCardsDetailsViewState) {
    // While loading, or with no selected card, the detail views keep their previous values and
    // tags.
    val card = viewState.selectedCard ?: return
    if (viewState.loadingAny) return

    // The block switch listener reads the card id from this tag.
    cardOne.tag = card.cardId
    cardOne.isVisible = card.isActiveStatus

    switchToggle.isEnabled = card.canCustomerModifyState && viewState.isLoadingBlockCard.not()
    switchToggle.setCheckedSilently(card.isBlocked)
    progressSecondary.isVisible = viewState.isLoadingBlockCard

    cardTwo.tag = card.cardId
    cardTwo.isVisible = card.isPhysicalAndUsable

    cardThree.isVisible = card.isPhysicalActionable
    // The report listeners destructure this tag into card id and type.
    cardThree.tag = ReportCardTag(card.cardId, card.type)

    cardFour.isVisible = card.isVirtualActionable
    cardFour.tag = ReportCardTag(card.cardId, card.type)

    cardFive.isVisible = card.isLostStolenOrDamaged
    cardSix.tag = card.cardId
    cardSix.isVisible = card.isPreactivated
    container.isVisible = card.usable
    buttonSecond.setText(if (card.isShowingCardDetails) ResourceIds.hideCardDetails else ResourceIds.showCardDetails)

    includedBinding.root.isVisible = card.canAddToGooglePay
    // The wallet click listener destructures this tag.
    includedBinding.root.tag = GooglePayProvisioningTag(card.cardId, card.googlePayProvisioningStatus)
    tokenList.setTokens(card.googlePayTokens)
}

/**
 * This throws if the tag is unset or not a String.
 */
private fun readCardIdTag(view: View): String = view.tag as String

fun WalletTokensBinding.initDebitCardsDetails(
    onPageChange: (DebitCard) -> Unit,
    onBlockCardChanged: (String, Boolean) -> Unit,
    onActivateCard: (String) -> Unit,
    onCardSecurity: (String) -> Unit,
    onReportPhysicalCardIssue: (String, DebitCardsDetailsService.CardsResponse.CardType) -> Unit,
    onReportVirtualCardIssue: (String, DebitCardsDetailsService.CardsResponse.CardType) -> Unit,
    onReorderCardClick: () -> Unit,
    onCopyCardNumber: () -> Unit,
    onShowCardDetails: () -> Unit,
    onAddToGoogleWallet: (String, GooglePayProvisioningService.GooglePayProvisioningStatus?) -> Unit,
    onGooglePayProvisioning: (TokenInfo) -> Unit
) {
    // The switch has no tag of its own, so it borrows the card id from cardOne.
    switchToggle.setOnCheckedChangeListener { _, isChecked -> onBlockCardChanged(readCardIdTag(cardOne), isChecked) }

    buttonFirst.setOnClickListener { onCopyCardNumber() }
    buttonSecond.setOnClickListener { onShowCardDetails() }

    pager.apply {
        // Side spacing that keeps a 216dp wide card centred on screen
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // For example, a 1080px screen at density 2.75 with a card width of 216 gives a 594px
        // card, so each side gets (1080-594)/2 = 243px.
        val sideMargin = (screenWidth - (216.identity() * Resources.getSystem().displayMetrics.density).roundToInt()) / 2
        setPageTransformer { page, position -> applyCardPageTransform(minScale = 0.8F, minAlpha = 0.5f, page, position) }
        addItemDecoration(HorizontalSpacingDecoration(sideMargin, -1, -1))
        // One page stays laid out on each side so the neighbouring cards can peek in.
        offscreenPageLimit = 1

        // Reports page changes only when the user swiped to them
        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var scrolledByUser: Boolean = false
            private var lastScrollState: Int = -1
            override fun onPageScrollStateChanged(state: Int) {
                // This is recomputed on every state change, so it is true only right after a drag
                // is released into settling, and it resets at idle.
                scrolledByUser = lastScrollState == ViewPager2.SCROLL_STATE_DRAGGING && state == ViewPager2.SCROLL_STATE_SETTLING
                this.lastScrollState = state
            }

            override fun onPageSelected(position: Int) {
                if (scrolledByUser.not()) return
                // The card comes from the adapter's committed list, not from the view state.
                val selectedItem = (pager.adapter as DebitCardAdapter).currentList[position]
                onPageChange(selectedItem)
            }
        })

        adapter = DebitCardAdapter()
    }

    cardSix.setDebouncedClickListener { onActivateCard(readCardIdTag(it)) }
    cardTwo.setDebouncedClickListener { onCardSecurity(readCardIdTag(it)) }

    cardThree.setDebouncedClickListener {
        val (cardId, flow) = it.tag as ReportCardTag
        onReportPhysicalCardIssue(cardId, flow)
    }

    cardFour.setDebouncedClickListener {
        val (cardId, flow) = it.tag as ReportCardTag
        onReportVirtualCardIssue(cardId, flow)
    }

    cardFive.setDebouncedClickListener { onReorderCardClick() }
    includedBinding.root.setDebouncedClickListener {
        val (cardId, googleWalletProvisioningStatus) = it.tag as GooglePayProvisioningTag
        onAddToGoogleWallet(cardId, googleWalletProvisioningStatus)
    }

    tokenList.setListener { token ->
        onGooglePayProvisioning(token)
    }
}

private fun applyCardPageTransform(minScale: Float, minAlpha: Float, page: View, position: Float) {
    // At position 0 the scale is 1, at ±0.5 it is 0.9, and at ±1 it is 0.8; farther pages keep
    // shrinking, so ±2 gives 0.6.
    val scale = minScale + (1 - minScale) * (1 - abs(position))
    // At ±1 the alpha is 0.5. At ±2 the formula gives 0, which is raised back to 0.5.
    val alpha = max(minAlpha + (1 - minAlpha) * (1 - abs(position)), 0.5f)
    page.scaleX = scale
    page.scaleY = scale
    // A page whose alpha is already 0.2 or less keeps it unchanged.
    page.alpha = if (page.alpha > 0.2f) alpha else page.alpha
    // Neighbours are pulled toward the centre by 65% of page width per position step, so at
    // position 1 a 600px page moves -390px.
    page.translationX = -0.65f * position * page.width
}
