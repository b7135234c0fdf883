/*
 * An abstract memberless type joining Hilt's view-model component with its factories entry point.
 */
package at.ixvalor.android;

public abstract class BaseService implements
    dagger.hilt.android.components.ViewModelComponent,
    dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

}
