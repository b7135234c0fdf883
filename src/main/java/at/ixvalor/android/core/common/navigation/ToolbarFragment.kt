/*
 * Fragment that passes its toolbar, found by R.id.toolbar, to a hosting context that implements
 * ToolbarHost. The host is captured in onAttach and cleared in onDetach. Once the view exists, the
 * fragment observes the activity lifecycle, and the ON_CREATE callback hands the toolbar over when
 * both it and the host are present.
 */
package at.ixvalor.android.core.common.navigation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import at.ixvalor.android.core.common.R

open class ToolbarFragment : Fragment, LifecycleObserver {
    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    private var toolbarHost: ToolbarHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarHost) {
            toolbarHost = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        toolbarHost = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An observer added after the activity is already created still receives ON_CREATE
        // straight away, so onCreated runs even on later view recreations.
        requireActivity().lifecycle.addObserver(this)
    }

    // Hands the fragment's toolbar to the hosting activity once the activity is created
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreated() {
        // Removing the observer first means each view creation hands the toolbar over at most
        // once.
        requireActivity().lifecycle.removeObserver(this)
        val toolbar = requireView().findViewById<Toolbar?>(R.id.toolbar)
        toolbarHost?.let { if (toolbar != null) it.attachToolbar(toolbar) }
    }
}
