package i18n

import androidx.annotation.RequiresOptIn

/**
 * Marks code that builds user-visible text in more than one language; callers opt in to it.
 */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class I18N
