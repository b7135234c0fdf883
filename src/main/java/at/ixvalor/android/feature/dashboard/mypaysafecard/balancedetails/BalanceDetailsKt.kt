package at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails

import at.ixvalor.android.core.common.format.TextResource.DateTextResource
import at.ixvalor.android.core.common.format.TextResource.IdTextResource
import at.ixvalor.android.core.common.format.TextResource.PriceTextResource
import at.ixvalor.android.core.common.format.TextResource.SimpleTextResource
import at.ixvalor.android.core.common.format.TextResource.TextResourceFormatOptions
import at.ixvalor.android.core.common.mypaysafecard.MyBalance
import at.ixvalor.android.feature.dashboard.DrawableResourceIds
import at.ixvalor.android.feature.dashboard.ResourceIds
import java.util.Date
import resources.DrawableResource
import strings.R

/**
 * Returns a List with exactly one section for the current balance.
 * The section contains exactly one item.
 */
internal fun MyBalance.balanceSections() = listOf(
    SectionsAdapter.Section(
        id = ResourceIds.balanceSection,
        title = IdTextResource(R.string.TXT_LIMITS_BALANCEDETAILS_INFO_TITLE),
        subTitle = IdTextResource(R.string.TXT_LIMITS_BALANCEDETAILS_NOPROMO_SUBTITLE),
        items = listOf(
            SectionAdapter.SectionItem(
                title = IdTextResource(R.string.TXT_LIMITS_BALANCEDETAILS_NOPROMO_TITLE),
                subtitle = null,
                image = DrawableResource(DrawableResourceIds.balanceIcon),
                amount = PriceTextResource(noPromoBalance(), this.currency(),
                    options = TextResourceFormatOptions("0 ".plus(this.currency()), false),
                )
            )
        )
    )
)

/**
 * Returns a list of [SectionsAdapter.Section] objects to display bonuses.
 * If promotions is empty, returns a list with a single section.
 * Otherwise, groups [BonusItem]s into lists based on their `restrictionType` and returns a list
 * of [SectionsAdapter.Section] objects.
 * Uses [toSectionItem] to convert each [BonusItem] to
 * an [SectionAdapter.SectionItem].
 */
internal fun BonusItemsApi.BonusItemContainer.bonusSections() =
    this.promotions.groupBy({ bonus -> bonus.restrictionType.takeIf { it == "RESTRICTED" } }, { it.toSectionItem() }).let { map ->
        if (map.isEmpty()) {
            // An empty promotions list yields exactly one placeholder section. Its single item has
            // no title or amount, only a description and the bonus icon.
            listOf(
                SectionsAdapter.Section(
                    id = ResourceIds.noBonusSection,
                    title = IdTextResource(R.string.TXT_LIMITS_BALANCEDETAILS_NOPROMOS_TITLE),
                    subTitle = IdTextResource(R.string.TXT_LIMITS_BALANCEDETAILS_NOPROMOS_SUBTITLE),
                    items = listOf(
                        SectionAdapter.SectionItem(
                            title = null,
                            subtitle = IdTextResource(R.string.TXT_LIMITS_BALANCEDETAILS_NOPROMOS_DESCRIPTION),
                            image = DrawableResource(DrawableResourceIds.bonusIcon),
                            amount = null,
                        )
                    )
                )
            )
        } else {
            // Only "RESTRICTED" is ranked; every other key compares equal to every other. The
            // sorted map therefore holds at most two entries: the RESTRICTED group first, then one
            // entry for all remaining restriction types. For example, keys RESTRICTED, A and B
            // give two entries, not three.
            map.toSortedMap(Comparator { first, second ->
                compareValues(
                    if (first == "RESTRICTED") 0 else 1,
                    if (second == "RESTRICTED") 0 else 1
                )
            }).map {
                // Any key other than "RESTRICTED" reaches the else branch, so restriction types
                // other than RESTRICTED are never shown separately.
                when (it.key) {
                    "RESTRICTED" -> {//restricted first
                        // Items keep their order from promotions, because groupBy preserves
                        // encounter order within each group.
                        SectionsAdapter.Section(
                            id = ResourceIds.restrictedBonusSection,
                            title = IdTextResource(R.string.TXT_LIMITS_BALANCEDETAILS_RESTRICTED_GROUP_TITLE),
                            subTitle = IdTextResource(R.string.TXT_LIMITS_BALANCEDETAILS_RESTRICTED_GROUP_SUBTITLE),
                            items = it.value
                        )
                    }
                    else -> { // then unrestricted
                        // A group from groupBy is never empty, so the check below amounts to "a
                        // RESTRICTED section exists". The fallback title appears only when this is
                        // the sole section. When it follows the restricted section, it shows no
                        // title and only its subtitle.
                        SectionsAdapter.Section(
                            id = ResourceIds.unrestrictedBonusSection,
                            title = if (map["RESTRICTED"]?.isNotEmpty() == true) null
                            else IdTextResource(R.string.TXT_LIMITS_BALANCEDETAILS_RESTRICTED_FALLBACK_GROUP_TITLE),
                            subTitle = IdTextResource(R.string.TXT_LIMITS_BALANCEDETAILS_RESTRICTED_FALLBACK_GROUP_SUBTITLE),
                            items = it.value
                        )
                    }
                }
            }
        }
    }

/**
 * Extension function for [BonusItem] class to convert it to a [SectionAdapter.SectionItem]
 * object.
 */
private fun BonusItemsApi.BonusItemContainer.BonusItem.toSectionItem() =
    SectionAdapter.SectionItem(
        title = SimpleTextResource(restriction),
        subtitle = IdTextResource(
            R.string.TXT_LIMITS_BALANCEDETAILS_BONUS_DESCRIPTION,
            listOf(DateTextResource(Date(expirationDate)))
        ),
        image = DrawableResource(DrawableResourceIds.bonusIcon),
        amount = faceValue.text()
    )

/**
 * Extension function to return a TextResource representation of the face value discount of a [BonusItem].
 * If the face value type is "RELATIVE", returns a SimpleTextResource with the amount as a percentage string.
 * If the face value type is "ABSOLUTE", returns a PriceTextResource with the amount and currency.
 * Otherwise, returns a SimpleTextResource with the string "n/a".
 */
private fun BonusItemsApi.BonusItemContainer.BonusItem.FaceValue.text() =
    when (type) {
        "RELATIVE" -> SimpleTextResource(amount.toString() + "%")
        "ABSOLUTE" -> PriceTextResource(
            amount = amount,
            currency = currency
        )
        else -> SimpleTextResource("n/a")
    }
