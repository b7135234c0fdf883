/*
 * Builds the snapshot that a verification fragment renders, and turns an InitializeEvent into the
 * labels, values and icons of a strong customer authentication prompt. The companion factories
 * each pair a UiState with matching progress, error and content values, so at most one of error or
 * content is set. render passes the whole model to the state's handle, which decides what the
 * fragment shows. Content.fromEvent picks a builder by the event's context type. Each builder
 * reads event fields or metadata entries and wraps them in text resources, and throws instead of
 * building partial content when required data is missing or unparsable.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification

import app.res.ids.DrawableIds
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.TextResource.DateTimeTextResource
import at.ixvalor.android.core.common.format.TextResource.IdTextResource
import at.ixvalor.android.core.common.format.TextResource.PriceTextResource
import at.ixvalor.android.core.common.format.TextResource.SimpleTextResource
import icons.IconRes
import java.math.BigDecimal
import resources.DrawableResource
import strings.StringIds

/**
 * Models built through the factories below always agree with their state: inProgress is true only
 * for IN_PROGRESS, error is set only for SHOW_ERROR and content only for SHOW_VERIFICATION.
 */
internal data class UiModel(
    val state: UiState,
    val inProgress: Boolean,
    val error: Throwable?,
    val content: Content?
) {
    /**
     * Passes both the fragment and this model to the state's handle and returns whatever handle
     * returns, so every state-specific rendering choice is made there rather than here.
     */
    fun render(fragment: VerificationFragment) = state.handle(fragment, this)

    /**
     * JvmStatic lets Java callers reach these factories as static methods on UiModel, without
     * going through the Companion instance.
     */
    companion object {
        // The suppression silences the compiler warning that inlining a function with no lambda
        // parameters gains little.
        @Suppress("NOTHING_TO_INLINE")
        @JvmStatic
        inline fun accepted() = UiModel(
            state = UiState.ACCEPTED,
            inProgress = false,
            error = null,
            content = null
        )

        @Suppress("NOTHING_TO_INLINE")
        @JvmStatic
        inline fun declined() = UiModel(
            state = UiState.DECLINED,
            inProgress = false,
            error = null,
            content = null
        )

        // The only factory that sets inProgress to true.
        @Suppress("NOTHING_TO_INLINE")
        @JvmStatic
        inline fun loading() = UiModel(
            state = UiState.IN_PROGRESS,
            inProgress = true,
            error = null,
            content = null
        )

        // Keeps the throwable so the SHOW_ERROR handling can read it, and drops any content.
        @Suppress("NOTHING_TO_INLINE")
        @JvmStatic
        inline fun failed(error: Throwable) = UiModel(
            state = UiState.SHOW_ERROR,
            inProgress = false,
            error = error,
            content = null
        )

        // The verification prompt is the only state that carries content, so building a Content
        // with fromEvent must come before this call.
        @Suppress("NOTHING_TO_INLINE")
        @JvmStatic
        inline fun withContent(content: Content) = UiModel(
            state = UiState.SHOW_VERIFICATION,
            inProgress = false,
            error = null,
            content = content
        )
    }

    /**
     * Two rows are always present, and the third is optional. The card and yearly plan builders
     * leave row3 null, while the generic and payment builders fill it.
     */
    internal data class Content(
        val title: TextResource,
        val row1: Row,
        val row2: Row,
        val row3: Row?,
        val btnAccept: TextResource,
        val btnDecline: TextResource
    ) {
        /**
         * Pairs a fixed label resource (title) with the event-specific value shown beneath it
         * (subtitle) and an icon.
         */
        internal data class Row(
            val title: TextResource,
            val subtitle: TextResource,
            val icon: DrawableResource
        )

        /**
         * fromEvent is the only public entry point here, and the builders are private.
         */
        companion object {

            // Unknown or missing context types fall back to the generic content
            @JvmStatic
            fun fromEvent(event: InitializeEvent): Content = when (event.authContextType) {
                // All seven card actions share one layout built from cardLastFourDigits and
                // timestamp, so a CARD_BLOCK event and a CARD_VIEW_PIN event differ only in their
                // metadata values.
                InitializeEvent.AuthContextType.CARD_ACTIVATION,
                InitializeEvent.AuthContextType.CARD_VIEW_PAN,
                InitializeEvent.AuthContextType.CARD_CHANGE_PIN,
                InitializeEvent.AuthContextType.CARD_UNLOCK_PIN,
                InitializeEvent.AuthContextType.CARD_VIEW_PIN,
                InitializeEvent.AuthContextType.CARD_BLOCK,
                InitializeEvent.AuthContextType.CARD_UNBLOCK -> cardContent(event)

                // SEPA_PAYMENT goes to paymentContent. sepaContent is reached only through the
                // else branch.
                InitializeEvent.AuthContextType.SEPA_PAYMENT -> paymentContent(event)

                InitializeEvent.AuthContextType.YEARLY_PLAN_UPGRADE -> yearlyPlanContent(event)

                else -> sepaContent(event)
            }

            /**
             * The fallback still requires deviceName, location and date. If any is
             * null, the !! throws a NullPointerException, so an unknown context type without these
             * fields fails here instead of rendering.
             */
            @Suppress("MagicNumber")
            private fun sepaContent(event: InitializeEvent) = Content(
                title = IdTextResource(StringIds.verificationTitle),
                row1 = Row(
                    title = IdTextResource(StringIds.verificationRow1Title),
                    subtitle = SimpleTextResource(event.deviceName!!),
                    icon = DrawableResource(DrawableIds.iconDetailPrimary)
                ),
                row2 = Row(
                    title = IdTextResource(StringIds.verificationRow2Title),
                    subtitle = SimpleTextResource(event.location!!),
                    icon = DrawableResource(DrawableIds.iconDetailSecondary)
                ),
                row3 = Row(
                    title = IdTextResource(StringIds.verificationRow3Title),
                    subtitle = DateTimeTextResource.fromEpochMillis(event.date!!.toLong()),
                    icon = DrawableResource(IconRes.iconTimestamp)
                ),
                btnAccept = IdTextResource(StringIds.verificationAccept),
                btnDecline = IdTextResource(StringIds.verificationDecline)
            )

            /**
             * metadata must be non-null. "timestamp" must be a decimal epoch-millisecond
             * string, or toLong throws a NumberFormatException.
             */
            @Suppress("MagicNumber")
            private fun cardContent(event: InitializeEvent) = Content(
                title = IdTextResource(StringIds.cardVerificationTitle),
                row1 = Row(
                    title = IdTextResource(StringIds.cardVerificationDigitsTitle),
                    subtitle = SimpleTextResource(event.metadata!!.optString("cardLastFourDigits")),
                    icon = DrawableResource(DrawableIds.iconCardDigits)
                ),
                row2 = Row(
                    title = IdTextResource(StringIds.cardVerificationTimestampTitle),
                    subtitle = DateTimeTextResource.fromEpochMillis(event.metadata!!.optString("timestamp").toLong()),
                    icon = DrawableResource(DrawableIds.iconCardTimestamp)
                ),
                row3 = null,
                btnAccept = IdTextResource(StringIds.cardVerificationAccept),
                btnDecline = IdTextResource(StringIds.cardVerificationDecline)
            )

            /**
             * Needs non-null metadata. "amount" must parse as a BigDecimal, or the constructor
             * throws a NumberFormatException. For example, "12.50" keeps its scale of 2.
             * "currency" is passed on unchecked, and "timestamp" must be a decimal long, as in the
             * card content.
             */
            @Suppress("MagicNumber")
            private fun paymentContent(event: InitializeEvent) = Content(
                title = IdTextResource(StringIds.paymentVerificationTitle),
                row1 = Row(
                    title = IdTextResource(StringIds.paymentVerificationRecipientTitle),
                    subtitle = SimpleTextResource(event.metadata!!.optString("recipient")),
                    icon = DrawableResource(DrawableIds.iconRecipient)
                ),
                row2 = Row(
                    title = IdTextResource(StringIds.paymentVerificationAmountTitle),
                    subtitle = PriceTextResource(
                        amount = BigDecimal(event.metadata!!.optString("amount")),
                        currency = event.metadata!!.optString("currency")
                    ),
                    icon = DrawableResource(DrawableIds.iconAmount)
                ),
                row3 = Row(
                    title = IdTextResource(StringIds.paymentVerificationTimestampTitle),
                    subtitle = DateTimeTextResource.fromEpochMillis(event.metadata!!.optString("timestamp").toLong()),
                    icon = DrawableResource(DrawableIds.iconPaymentTimestamp)
                ),
                btnAccept = IdTextResource(StringIds.paymentVerificationAccept),
                btnDecline = IdTextResource(StringIds.paymentVerificationDecline)
            )

            /**
             * Like the card content, this needs metadata and a parsable "timestamp", and it
             * leaves row3 empty.
             */
            @Suppress("MagicNumber")
            private fun yearlyPlanContent(event: InitializeEvent) = Content(
                title = IdTextResource(StringIds.yearlyPlanVerificationTitle),
                row1 = Row(
                    title = IdTextResource(StringIds.yearlyPlanVerificationPlanTitle),
                    subtitle = SimpleTextResource(event.metadata!!.optString("yearlyPlanTitle")),
                    icon = DrawableResource(DrawableIds.iconYearlyPlan)
                ),
                row2 = Row(
                    title = IdTextResource(StringIds.yearlyPlanVerificationTimestampTitle),
                    subtitle = DateTimeTextResource.fromEpochMillis(event.metadata!!.optString("timestamp").toLong()),
                    icon = DrawableResource(DrawableIds.iconYearlyPlanTimestamp)
                ),
                row3 = null,
                btnAccept = IdTextResource(StringIds.yearlyPlanVerificationAccept),
                btnDecline = IdTextResource(StringIds.yearlyPlanVerificationDecline)
            )
        }
    }
}
