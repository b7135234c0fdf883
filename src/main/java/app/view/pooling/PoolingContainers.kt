/*
 * Keeps a listener holder on each view through a view tag, created on first access, and lets
 * callers register listeners or trigger release. releaseViewChildren notifies the view itself and
 * all its descendants, while releaseGroupChildren notifies only direct children. Release leaves
 * listeners registered.
 */
package app.view.pooling

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children

private val holderTagKey = PoolingTags.holderTagKey
private val isPoolingTagKey = PoolingTags.isPoolingTagKey

fun View.releaseViewChildren() {
    allViews.forEach { it.poolingContainerListenerHolder.notifyReleased() }
}

fun ViewGroup.releaseGroupChildren() {
    children.forEach { it.poolingContainerListenerHolder.notifyReleased() }
}

/**
 * Reading this on a view without a holder creates an empty one and tags the view with it, so a
 * release pass also tags every view it visits.
 */
private val View.poolingContainerListenerHolder: PoolingContainerListenerHolder
    get() = getTag(holderTagKey) as PoolingContainerListenerHolder?
        ?: run {
            PoolingContainerListenerHolder().also { setTag(holderTagKey, it) }
        }

fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    poolingContainerListenerHolder.addListener(listener)
}

fun View.setPoolingContainer(value: Boolean) {
    setTag(isPoolingTagKey, value)
}
