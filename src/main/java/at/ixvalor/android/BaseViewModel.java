/*
 * An abstract type with no members. It joins Hilt's activity-retained component with the entry
 * points for building activity components and reaching the retained lifecycle.
 */
package at.ixvalor.android;

public abstract class BaseViewModel
    implements
    dagger.hilt.android.components.ActivityRetainedComponent,
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
