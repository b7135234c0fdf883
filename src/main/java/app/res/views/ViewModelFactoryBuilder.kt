package app.res.views

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * Builder class for [ViewModelProvider.Factory].
 */
class ViewModelFactoryBuilder {
    private val initializers: MutableList<Initializer<*>> = mutableListOf()

    /**
     * Add an initializer that converts CreationExtras into an object of type [T]
     * @param clazz KClass of [ViewModel] that is added as a target to this initializer
     * @param initializer a lambda that takes [CreationExtras] as a receiver and returns an instance of type [T]
     */
    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: CreationExtras.() -> T,
    ) {
        // Duplicates are kept; the factory uses the last one added for a class.
        initializers.add(Initializer(clazz.java, initializer))
    }

    /**
     * Creates a [ViewModelProvider.Factory] with defined initializers.
     */
    fun build(): ViewModelProvider.Factory {
        // Copies the list, so initializers added after build() do not reach this factory.
        return InitializerViewModelFactory(*initializers.toTypedArray())
    }
}
