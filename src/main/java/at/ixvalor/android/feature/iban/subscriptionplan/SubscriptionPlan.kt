/*
 * Turns a plan from the subscription response into text and drawable resources ready for display,
 * keeping the response plan alongside as raw. The companion's create builds each instance: it
 * picks the subtitle and card image from virtualCardsOnly and maps each feature's icon name to a
 * check or uncheck drawable. equals, hashCode and toString cover every constructor property. The
 * mutable isRecommended flag is left out of them, so two plans that differ only in that flag
 * compare equal.
 */
package at.ixvalor.android.feature.iban.subscriptionplan

import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.iban.SubscriptionPlanResponse
import app.res.ids.DrawableIds
import app.resources2.ResourceIds
import resources.DrawableResource

/**
 * Data holding class for displaying a subscription plan in the pager.
 */
class SubscriptionPlan(
    val title: TextResource.SimpleTextResource,
    val subtitle: TextResource.IdTextResource,
    val amount: TextResource.MonetaryAmountTextResource,
    val currency: TextResource.SimpleTextResource,
    val note: TextResource.SimpleTextResource,
    val image: DrawableResource,
    val subscriptionLength: TextResource,
    val features: List<Feature>,
    val raw: SubscriptionPlanResponse.Plan
) {

    /**
     * Kept outside the constructor and outside equality, and set after creation. The pager adapter
     * reads it on every bind to show or hide the chip.
     */
    var isRecommended: Boolean = false

    /**
     * One row of a plan's feature list: an icon drawable plus the text that is rendered as HTML
     * when bound.
     */
    class Feature(val iconName: DrawableResource, val text: TextResource.SimpleTextResource) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Feature) return false

            if (iconName != other.iconName) return false
            if (text != other.text) return false

            return true
        }

        /**
         * Combines the same two fields that equals compares, icon first, so equal features always
         * hash alike.
         */
        override fun hashCode() = 31 * iconName.hashCode() + text.hashCode()

        override fun toString() = "Feature(iconName=$iconName, text=$text)"
    }

    /**
     * Compares the display resources and also the raw response plan, so two plans with identical
     * text but different raw data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionPlan) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (note != other.note) return false
        if (image != other.image) return false
        if (subscriptionLength != other.subscriptionLength) return false
        if (features != other.features) return false
        if (raw != other.raw) return false

        return true
    }

    /**
     * Folds in the same nine fields that equals checks, in the same order, keeping hashCode
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + subscriptionLength.hashCode()
        result = 31 * result + features.hashCode()
        result = 31 * result + raw.hashCode()
        return result
    }

    override fun toString() =
        "SubscriptionPlan(title=$title, subtitle=$subtitle, amount=$amount, currency=$currency, note=$note, image=$image, subscriptionLength=$subscriptionLength, features=$features, raw=$raw)"

    /**
     * create is the only factory here, and nothing in it reads or sets isRecommended, so every new
     * plan starts unrecommended.
     */
    companion object {

        /**
         * Used to create a [SubscriptionPlan] from a [SubscriptionPlanResponse.Plan].
         */
        fun create(plan: SubscriptionPlanResponse.Plan) =
            SubscriptionPlan(
                title = TextResource.SimpleTextResource(plan.title),
                subtitle = TextResource.IdTextResource(if (plan.virtualCardsOnly) ResourceIds.planSubtitleVirtualCardsOnly else ResourceIds.planSubtitle),
                amount = TextResource.MonetaryAmountTextResource(plan.price, plan.currency),
                currency = TextResource.SimpleTextResource(plan.currency),
                note = TextResource.SimpleTextResource(plan.note),
                image = DrawableResource(if (plan.virtualCardsOnly) DrawableIds.cardVirtualOnly else DrawableIds.card),
                subscriptionLength = TextResource.IdTextResource(ResourceIds.subscriptionLength),
                features = plan.features.map {
                    // Only "psc-uncheck-icon" yields the uncheck drawable. "psc-check-icon" and
                    // any other or unknown icon name fall back to the check drawable.
                    Feature(
                        iconName = when (it.iconName) {
                            "psc-check-icon" -> DrawableResource(DrawableIds.featureCheck)
                            "psc-uncheck-icon" -> DrawableResource(DrawableIds.featureUncheck)
                            else -> DrawableResource(DrawableIds.featureCheck)
                        },
                        text = TextResource.SimpleTextResource(it.text)
                    )
                },
                    raw = plan
            )
    }
}
