/*
 * Binds the list screen with the marketing preferences summary text and an empty, 8-spaced
 * PreferencesAdapter that is filled later.
 */
package at.ixvalor.android.feature.account.notifications.marketing

import account.binding.ListScreenBinding
import at.ixvalor.android.core.common.extensions.setListSpacing

internal fun ListScreenBinding.bindPreferences() {

    statusText.setText(app.resources2.R.string.experience_account_marketing_preferences_summary)

    list.setListSpacing(8)
    list.adapter = PreferencesAdapter()
}
