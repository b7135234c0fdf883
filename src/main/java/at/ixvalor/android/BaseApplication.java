package at.ixvalor.android;

import android.app.Application;

import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base application that sets up the dependency injection component.
 */
public abstract class BaseApplication extends Application
    implements GeneratedComponentManager<Object> {

  // Lazily creates the application-level component.
  private final ApplicationComponentManager componentManager =
        new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                  // BaseApplication.this is required here because a bare this would refer to the
                  // anonymous ComponentSupplier instance. Each call to get() builds a new component.
                  return DaggerApplicationComponent.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
                }
            });

  // True once injection has been attempted.
  private boolean injected = false;

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting, so if injectApplication throws, later calls will not
      // retry.
      injected = true;
      ((ApplicationInjector) generatedComponent())
          .injectApplication(
              (ApplicationComponent) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injects before super.onCreate. A subclass that calls super.onCreate first therefore finds
    // its fields set when the call returns. Any earlier call to injectIfNecessary makes this one a
    // no-op.
    injectIfNecessary();
    super.onCreate();
  }

  /**
   * Final, so subclasses cannot redirect generatedComponent() away from the component manager.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
