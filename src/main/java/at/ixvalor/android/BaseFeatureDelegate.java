package at.ixvalor.android;

/**
 * Abstract with an empty body. A concrete subclass must at least provide
 * injectApplication(ApplicationComponent) from ApplicationInjector, along with the methods of the
 * other listed interfaces.
 */
public abstract class BaseFeatureDelegate implements
    ApplicationInjector,
    a3.a_2,
    uh.a_2.a_3,
    yh.b_2.b_3,
    ai.a_2 {
}
