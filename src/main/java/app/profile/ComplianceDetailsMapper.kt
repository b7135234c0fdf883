/*
 * Turns a compliance details response from the profile API into the UI model for the compliance
 * screen. mapDetails is the only public entry point. It copies the plain fields, builds a phone
 * number resource, and hands the two selector fields and the address change block to private
 * helpers. Each selected value is looked up by id in the response's own option list, so the
 * selection and its list come from the same data.
 */
package app.profile

import app.compliance.ComplianceDetailsUiModel
import app.compliance.ComplianceDetailsUiModel.AddressChangeUiModel
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.stringpicker.SelectorItemUiModel
import at.ixvalor.android.feature.account.ProfileApi.ComplianceDetailsResponse

class ComplianceDetailsMapper {
    private fun mapEmploymentStatus(
        value: ComplianceDetailsResponse.EmploymentStatusResponse.EmploymentStatus?,
        values: List<ComplianceDetailsResponse.EmploymentStatusResponse.EmploymentStatus>
    ): SelectorItemUiModel {
        // The selection is found by id in the option list instead of using value directly. A null
        // value, or an id that matches no option, gives SelectorItemUiModel.EMPTY. For example,
        // value id 3 with option ids 1 and 2 gives EMPTY.
        return values.firstOrNull { it.id == value?.id }?.run { toSelectorItem(id, this.value) }
            ?: SelectorItemUiModel.EMPTY
    }

    private fun mapSourceOfFunds(
        value: ComplianceDetailsResponse.SourceOfFundsResponse.SourceOfFunds?,
        values: List<ComplianceDetailsResponse.SourceOfFundsResponse.SourceOfFunds>
    ): SelectorItemUiModel {
        // Same id lookup and EMPTY fallback as for employment status.
        return values.firstOrNull { it.id == value?.id }?.run { toSelectorItem(id, this.value) }
            ?: SelectorItemUiModel.EMPTY

    }

    /**
     * Keeps the option id as the item id and wraps the label as plain text.
     */
    private fun toSelectorItem(id: Int, value: String) =
        SelectorItemUiModel(id, TextResource.SimpleTextResource(value))


    private fun mapAddressChange(
        response: ComplianceDetailsResponse.AddressChangeResponse
    ): AddressChangeUiModel {
        // A missing title, description or button text becomes an empty string, and missing links
        // become an empty list.
        return AddressChangeUiModel(
            title = TextResource.SimpleTextResource(response.title.orEmpty()),
            description = TextResource.SimpleTextResource(response.description.orEmpty()),
            buttonText = TextResource.SimpleTextResource(response.buttonText.orEmpty()),
            links = response.links?.map {
                AddressChangeUiModel.LinkUiModel(
                    text = TextResource.SimpleTextResource(it.text),
                    url = it.url
                )
            }.orEmpty()
        )
    }

    fun mapDetails(details: ComplianceDetailsResponse): ComplianceDetailsUiModel {
        // Empty phone prefixes are dropped. The employment status list builds its items inline,
        // with the same result as toSelectorItem.
        return ComplianceDetailsUiModel(
            firstName = details.firstName,
            lastName = details.lastName,
            street = details.street,
            address = details.address,
            postcode = details.postcode,
            city = details.city,
            email = details.email,
            phoneNumber = TextResource.PhoneNumberTextResource(
                prefix = details.mobilePhoneNumber.prefix,
                number = details.mobilePhoneNumber.number
            ),
            phonePrefixes = details.phoneNumberPrefixes
                .filter { it.prefix.isNotEmpty() }
                .map { it.prefix },
            selectedSourceOfFunds = mapSourceOfFunds(
                value = details.sourceOfFunds.value,
                values = details.sourceOfFunds.values
            ),
            sourceOfFundsList = details.sourceOfFunds.values.map {
                toSelectorItem(
                    it.id,
                    it.value
                )
            },
            selectedEmploymentStatus = mapEmploymentStatus(
                value = details.employmentStatus.value,
                values = details.employmentStatus.values
            ),
            employmentStatusList = details.employmentStatus.values.map {
                SelectorItemUiModel(
                    it.id,
                    TextResource.SimpleTextResource(it.value)
                )
            },
            addressChangeUiModel = mapAddressChange(details.addressChangeInfo)
        )
    }
}
