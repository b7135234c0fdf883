/*
 * Injectable fragment that only inflates its layout and adds no behaviour.
 */
package at.ixvalor.android.workflow.ui.fragment

import at.ixvalor.android.R
import app.playservices.InjectableFragment

class BlankFragment : InjectableFragment(R.layout.fragment_blank)
