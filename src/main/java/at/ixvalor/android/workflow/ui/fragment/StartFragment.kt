/*
 * Injectable fragment that only inflates its layout and is created through newInstance.
 */
package at.ixvalor.android.workflow.ui.fragment

import at.ixvalor.android.R
import app.playservices.InjectableFragment

class StartFragment : InjectableFragment(R.layout.start_fragment) {


    companion object {
        @JvmStatic
        fun newInstance() = StartFragment()
    }
}
