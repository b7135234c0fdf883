/*
 * Uses one inflated transition as both the enter and exit transition of a fragment. It needs an
 * attached context, since requireContext throws otherwise.
 */
package fragment.transition

import androidx.fragment.app.Fragment
import androidx.transition.TransitionInflater

fun Fragment.applyTransitions(){
    // 17760260 (0x010f0004) is a framework transition resource id
    enterTransition = TransitionInflater.from(requireContext()).inflateTransition(17760260)
    exitTransition = TransitionInflater.from(requireContext()).inflateTransition(17760260)
}
