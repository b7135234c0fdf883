package at.ixvalor.android;

import android.app.Application;

import androidx.annotation.CallSuper;

/**
 * Base application that sets up the dependency injection component.
 */
public abstract class BaseApplication extends Application
    implements ai.b_2 {

  // Lazily creates the application-level component.
  private final yh.d_2 componentManager =
        new yh.d_2(new yh.e_2() {
                @Override
                public Object get() {
                  // BaseApplication.this is required here because a bare this would refer to the
                  // anonymous yh.e_2 instance. Each call to get() builds a new component.
                  return DaggerApplicationComponent.builder().applicationContextModule(new zh.a_2(BaseApplication.this)).build();
                }
            });

  // True once injection has been attempted.
  private boolean injected = false;

  public final yh.d_2 getComponentManager() {
    return componentManager;
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting, so if injectApplication throws, later calls will not
      // retry.
      injected = true;
      ((ApplicationInjector) q())
          .injectApplication(
              (ApplicationComponent) ai.d_2.a(this));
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
   * Final, so subclasses cannot redirect q() away from the component manager.
   */
  @Override
  public final Object q() {
    return getComponentManager().q();
  }
}
