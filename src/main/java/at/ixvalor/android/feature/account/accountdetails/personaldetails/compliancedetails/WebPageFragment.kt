/*
 * Shows a web page whose address is passed in the fragment arguments, and closes by navigating up.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails

import android.net.Uri
import androidx.core.net.toUri
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.feature.account.R

class WebPageFragment : Hilt_ComplianceDetailsWebFragment(R.layout.fragment_web_page) {

    /**
     * requireArguments fails if the fragment has no arguments. If the key is missing, this returns
     * an empty string, so the start Uri is empty.
     */
    private fun getPageUrl(): String {
        return requireArguments().getString(WEB_PAGE_URL).orEmpty()
    }

    override fun getStartUrl(): Uri = getPageUrl().toUri()

    override fun closeScreen() {
        navigateUp()
    }

    companion object {
        private const val WEB_PAGE_URL = "key_page_url"
    }
}
