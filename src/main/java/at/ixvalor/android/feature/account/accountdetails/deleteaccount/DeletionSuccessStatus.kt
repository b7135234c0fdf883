/*
 * Configures the deletion success screen's status view with a success type, fixed title, message
 * and OK label. The button click goes to the caller's callback.
 */
package at.ixvalor.android.feature.account.accountdetails.deleteaccount

import android.view.View
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.account.databinding.FragmentAccountDeletionSuccessBinding
import resources.StringIds

fun FragmentAccountDeletionSuccessBinding.bindSuccessView(onButtonClicked: () -> Unit) {
    statusView.apply {
        statusType = StatusView.StatusType.SUCCESS
        headerTextResource = TextResource.IdTextResource(StringIds.account_delete_account_successful_title)
        messageTextResource = TextResource.IdTextResource(StringIds.account_delete_account_successful_content)
        buttonTextResource = TextResource.IdTextResource(StringIds.purchase_common_button_label_ok)
        // Each click calls the callback passed in, which is logout in
        // AccountDeletionSuccessFragment.
        buttonOnClickListener = View.OnClickListener { onButtonClicked() }
    }
}
