/*
 * Lets a Material switch change its checked state without notifying its checked-change listener.
 * The override saves the listener in a field. Restoring state and setCheckedSilently detach it,
 * change the state, then reattach that saved listener.
 */
package at.ixvalor.android.core.ui.components

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.CompoundButton
import com.google.android.material.materialswitch.MaterialSwitch

class ListenerAwareSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialSwitch(context, attrs) {

    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * Restoring state sets the checked value, which would otherwise fire the listener as if the
     * user had toggled the switch.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.setOnCheckedChangeListener(null)
        super.onRestoreInstanceState(state)
        super.setOnCheckedChangeListener(checkedChangeListener)
    }

    fun setCheckedSilently(checked: Boolean) {
        super.setOnCheckedChangeListener(null)
        super.setChecked(checked)
        super.setOnCheckedChangeListener(checkedChangeListener)
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }
}
