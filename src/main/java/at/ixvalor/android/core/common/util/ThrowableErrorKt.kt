/*
 * Extension helpers that link throwables to ErrorMessageFormatter's error resource names.
 */
package at.ixvalor.android.core.common.util

import at.ixvalor.android.core.common.format.TextResource

fun Throwable?.toErrorText(): TextResource.ResourceNameTextResource = ErrorMessageFormatter.toResourceText(this)

/**
 * True only for the fallback name that the mapper uses for unlisted exceptions.
 */
fun TextResource.ResourceNameTextResource.isGenericError() = this.resName == "error_generic"
