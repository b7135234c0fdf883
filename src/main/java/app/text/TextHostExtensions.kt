package app.text

import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.formatTextResource

/**
 * Formats the resource with the alerter's context, then shows it in a banner that goes away by itself.
 */
fun Alerter.showText(text: TextResource) {
    showMessage(text.formatTextResource(context))
}
