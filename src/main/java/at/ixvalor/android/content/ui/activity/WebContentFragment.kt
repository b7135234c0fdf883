package at.ixvalor.android.content.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.ui.webview.WebViewFragment

/**
 * Class to show web content as [Fragment] in [ContentActivity].
 *
 *
 */
class WebContentFragment : WebViewFragment(LayoutResources.fragmentWebContent) {

    companion object {

        /**
         * Get an instance of [WebContentFragment].
         *
         * @param url which should be shown in [WebContentFragment]
         * @return [WebContentFragment]
         */
        fun newInstance(url: String): Fragment {
            val fragment = WebContentFragment()
            val args = Bundle()
            // The URL travels in the fragment arguments rather than a constructor parameter, so it
            // survives when the system recreates the fragment. The key is the one readers of these
            // arguments must use.
            args.putString("key_argument_uri", url)
            fragment.arguments = args
            return fragment
        }
    }
}
