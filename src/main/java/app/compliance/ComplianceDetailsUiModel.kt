/*
 * Holds the immutable state of a personal-details form: name, address and contact fields, phone
 * prefixes, and two selectors that each pair a chosen item (null until chosen) with its option
 * list. Every field has a default, so an empty instance can be built and then updated with copy.
 */
package app.compliance

import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.stringpicker.SelectorItemUiModel

data class ComplianceDetailsUiModel(
    val firstName: String = "",
    val lastName: String = "",
    val street: String = "",
    val address: String = "",
    val postcode: String = "",
    val city: String = "",
    val email: String = "",
    val phoneNumber: TextResource.PhoneNumberTextResource? = null,
    val phonePrefixes: List<String> = emptyList(),
    val selectedSourceOfFunds: SelectorItemUiModel? = null,
    val sourceOfFundsList: List<SelectorItemUiModel> = emptyList(),
    val selectedEmploymentStatus: SelectorItemUiModel? = null,
    val employmentStatusList: List<SelectorItemUiModel> = emptyList(),
    val addressChangeUiModel: AddressChangeUiModel = AddressChangeUiModel.getEmpty()
) {
    data class AddressChangeUiModel(
        val title: TextResource,
        val description: TextResource,
        val buttonText: TextResource,
        val links: List<LinkUiModel>
    ) {
        data class LinkUiModel(
            val text: TextResource,
            val url: String
        )

        companion object {
            /**
             * Blank texts and no links stand for the state before any address-change content is
             * set.
             */
            private val EMPTY = AddressChangeUiModel(
                title = TextResource.SimpleTextResource(""),
                description = TextResource.SimpleTextResource(""),
                buttonText = TextResource.SimpleTextResource(""),
                links = listOf()
            )

            /**
             * Returns the same shared instance on every call.
             */
            fun getEmpty() = EMPTY
        }
    }
}
