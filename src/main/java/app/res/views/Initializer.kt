/*
 * Pairs a ViewModel class with the lambda that builds it.
 */
package app.res.views

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel

internal class Initializer<T : ViewModel> constructor(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T,
)
