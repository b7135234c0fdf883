/*
 * Builds display data for the vulnerability list from backend values, turning each key into a text
 * looked up by resource name and each vulnerability into a selectable item, keeping the input
 * order.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities

import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.account.ProfileApi
import app.resources2.ResourceIds
import javax.inject.Inject

/**
 * Turns the backend's vulnerability and group keys into texts, looked up by resource name
 * ("account_vulnerability_<key>", "account_vulnerability_group_<key>"); unknown keys show a general text.
 */
class VulnerabilitiesMapper @Inject constructor() {
    fun map(vulnerability: String): TextResource.ResourceNameTextResource =
        TextResource.ResourceNameTextResource("account_vulnerability_$vulnerability", ResourceIds.vulnerabilityUnknown)

    fun mapGroup(group: String): TextResource =
        TextResource.ResourceNameTextResource("account_vulnerability_group_$group", ResourceIds.vulnerabilityGroupUnknown)

    /**
     * isSelected and isPreselected both start from the backend flag; the adapter's toggles change
     * only isSelected through copy, so comparing the two tells whether a row differs from its
     * start. A type "x" gets the title key "account_vulnerability_x"; an empty input gives an
     * empty list.
     */
    fun mapVulnerabilities(vulnerabilities: List<ProfileApi.Vulnerability>): List<VulnerabilityItem.VulnerabilityItem> =
        vulnerabilities.map {
            VulnerabilityItem.VulnerabilityItem(
                id = it.type,
                isSelected = it.isSelected,
                isPreselected = it.isSelected,
                title = map(it.type),
            )
        }
}
