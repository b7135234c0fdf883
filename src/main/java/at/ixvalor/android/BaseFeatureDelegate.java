/*
 * An abstract type with no members of its own. It combines ApplicationInjector with Hilt's
 * singleton component and its entry-point interfaces.
 */
package at.ixvalor.android;

public abstract class BaseFeatureDelegate implements
    ApplicationInjector,
    dagger.hilt.components.SingletonComponent,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
