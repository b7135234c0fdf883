package at.ixvalor.android.core.ui.components.dialogs.bottomsheet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Shows a bottom sheet dialog in the current fragment.
 *
 * @param setup The setup function for the bottom sheet dialog.
 */
public fun Fragment.showInFragment(setup: BottomSheetDialogBuilder.() -> Unit) {
    // requireContext and viewLifecycleOwner throw if the fragment has no context or view, so call
    // this only while the view exists.
    val dialog = BottomSheetDialogBuilder(requireContext(), setup).build()
    // Dismisses the sheet when the fragment's view is destroyed, so it cannot outlive that view.
    viewLifecycleOwner.lifecycle.addObserver(
        object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialog.dismiss()
            }
        }
    )
    dialog.show()
}

/**
 * Shows a bottom sheet dialog in the current activity.
 *
 * @param setup The setup function for the bottom sheet dialog.
 */
public fun FragmentActivity.showInActivity(setup: BottomSheetDialogBuilder.() -> Unit) {
    val dialog = BottomSheetDialogBuilder(this, setup).build()
    // Dismisses the sheet when the activity is destroyed, so its window does not outlive the
    // activity.
    lifecycle.addObserver(
        object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialog.dismiss()
            }
        }
    )
    dialog.show()
}
