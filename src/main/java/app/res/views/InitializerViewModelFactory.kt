/*
 * Creates ViewModels by looking up the initializer registered for the requested class.
 */
package app.res.views

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory that creates a [ViewModel] with the [Initializer] registered for its class.
 */
internal class InitializerViewModelFactory(
    private vararg val initializers: Initializer<*>,
) : ViewModelProvider.Factory {
    public override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: ViewModel? = null
        // The loop does not stop at a match, so with duplicate entries the last one wins. If
        // nothing matches, or the result is null, it throws IllegalArgumentException.
        initializers.forEach {
            if (it.clazz == modelClass) {
                viewModel = it.initializer(extras) as? ViewModel
            }
        }
        return (
            viewModel
                ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        ) as T
    }
}
