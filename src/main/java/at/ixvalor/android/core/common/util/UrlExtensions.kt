package at.ixvalor.android.core.common.util

import android.content.Context

/**
 * Opens [url] in a browsable activity (see [IntentHelper.openUrl]).
 */
fun Context.openUrl(url: String) = IntentHelper.openUrl(this, url)
