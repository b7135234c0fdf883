package app.text

import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.formatTextResource

/**
 * Formats the resource with the alerter's context, then sets it as text.
 */
fun Alerter.showText(text: TextResource) {
    setText(text.formatTextResource(context))
}
