package at.ixvalor.android.core.common

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property delegate for a view binding that should be used within a [Fragment]. Recommended usage is as follows:
 *
 * ```
 * private val binding by FragmentViewBindingDelegate(FragmentExampleBinding::class.java, this)
 * ```
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    bindingClass: Class<T>,
    private val fragment: Fragment
) : ReadOnlyProperty<Fragment, T> {

    /**
     * bind(View) is looked up once here. A binding class without a static bind method fails at
     * construction, not on first access.
     */
    private val bindMethod: Method = bindingClass.getMethod("bind", View::class.java)

    private var binding: T? = null

    /**
     * NONE is enough because only main-thread lifecycle callbacks touch this handler.
     */
    private val clearBindingHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    init {
        fragment.viewLifecycleOwnerLiveData.observe(
            fragment
        ) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(
                object : LifecycleObserver {
                    // This runs for every view the fragment creates, so each view's binding is
                    // released when that view is destroyed.
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        // The binding is released on a later pass of the main looper, not right away
                        clearBindingHandler.post { binding = null }
                    }
                }
            )
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val binding = this.binding
        // Drop a binding that belongs to an earlier view of the fragment
        if (binding != null && binding.root !== thisRef.getView()) {
            this.binding = null
        }
        val currentBinding = this.binding
        if (currentBinding != null) {
            return currentBinding
        }

        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // Only a DESTROYED view lifecycle fails this check. viewLifecycleOwner itself throws when
        // the fragment has no view.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Cannot access view bindings. View lifecycle is ${lifecycle.currentState}!")
        }

        // The receiver is null because bind is static. The result is cached until the view changes
        // or is destroyed, and a null result fails on !!.
        return bindMethod.invoke(null, thisRef.requireView())
            ?.let { cast<T>(it) }
            .also { this.binding = it }!!
    }
}
