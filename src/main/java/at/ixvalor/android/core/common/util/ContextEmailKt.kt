package at.ixvalor.android.core.common.util

import android.content.Context

/**
 * Opens an e-mail chooser addressed to the support address.
 */
fun Context.shareByEmail(subject: String, chooserTitle: String) = IntentHelper.sendEmail(this, "info@support.example", subject, chooserTitle)
