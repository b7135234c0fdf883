/*
 * Provides a two-state preference whose widget is a Material switch kept in step with the
 * preference's checked state. The default style is resolved from the theme while the constructor
 * arguments are built. onBindViewHolder copies the stored state onto the switch with its listener
 * detached. Toggles made by the user go through callChangeListener before the state is stored.
 */
package at.ixvalor.android.common.ui.component

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Checkable
import android.widget.CompoundButton

import androidx.preference.TwoStatePreference
import androidx.preference.PreferenceViewHolder

import at.ixvalor.android.R

import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * The style is resolved inside the superclass constructor arguments, before any instance member
 * exists. That is why the resolver lives in the companion object.
 */
open class PscSwitchPreference(context: Context, attrs: AttributeSet? = null) :
    TwoStatePreference(
        context,
        attrs,
        resolveDefaultStyle(
            context,
            androidx.preference.R.attr.switchPreferenceCompatStyle,
        ),
    ) {

    companion object StyleResolver {
        // Falls back to the platform switch preference style when the theme does not define the attribute
        private fun resolveDefaultStyle(context: Context, attr: Int): Int {
            val typedValue = TypedValue()
            // Passing true resolves references, so resourceId holds the style resource the theme
            // points to.
            context.theme.resolveAttribute(attr, typedValue, true)
            return if (typedValue.resourceId == Resources.ID_NULL) {
                android.R.attr.switchPreferenceStyle
            } else {
                attr
            }
        }
    }

    private val checkedListener = CheckedChangeListener()

    init {
        // An android:id given in XML becomes the view id of this preference's row.
        readIdAttribute(attrs)
        // This layout must contain a view with id psc_switch, or onBindViewHolder finds nothing to
        // sync.
        setWidgetLayoutResource(R.layout.item_material_switch)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        holder.findViewById(R.id.psc_switch).let { view ->
            if (view is Checkable) {
                val isMaterial = view is SwitchMaterial
                // The listener is removed while isChecked is set, so syncing from the stored state
                // does not reach callChangeListener. It is attached again right after. A Checkable
                // that is not a SwitchMaterial gets the state but no listener.
                if (isMaterial) (view as SwitchMaterial).setOnCheckedChangeListener(null)
                view.isChecked = isChecked()
                if (isMaterial) (view as SwitchMaterial).setOnCheckedChangeListener(checkedListener)
            }
        }
    }

    private fun readIdAttribute(attrs: AttributeSet?) {
        val styleableAttrs = intArrayOf(android.R.attr.id)
        val typedArray = getContext().obtainStyledAttributes(attrs, styleableAttrs)

        // The id is only applied when android:id is present in the attributes.
        if (typedArray.getText(0) != null) {
            setViewId(typedArray.getResourceId(0, -1))
        }

        typedArray.recycle()
    }

    private inner class CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // When callChangeListener returns false, the view is flipped back and setChecked is not called.
            if (!this@PscSwitchPreference.callChangeListener(isChecked)) {
                buttonView.isChecked = !isChecked
                return
            }
            this@PscSwitchPreference.setChecked(isChecked)
        }
    }
}
