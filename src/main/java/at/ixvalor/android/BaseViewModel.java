package at.ixvalor.android;

/**
 * Abstract with an empty body, so the first concrete subclass must implement every abstract method
 * of the listed interfaces.
 */
public abstract class BaseViewModel
    implements
    th.b_2,
    yh.a_2.a_3,
    yh.b_2.d_2,
    ai.a_2 {
}
