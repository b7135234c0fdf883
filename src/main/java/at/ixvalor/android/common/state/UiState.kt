package at.ixvalor.android.common.state

import androidx.fragment.app.Fragment

/**
 * A state a fragment renders: [render] applies it to the fragment's views. Subclasses call super
 * first and then set their own views.
 */
open class UiState<F : Fragment, C : UiState.Config>(val config: C) {

    open fun render(fragment: F) {
        // nothing shared to render
    }

    /** Settings a state is built with; the plain one carries none. */
    open class Config
}
