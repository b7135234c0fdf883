package at.ixvalor.android;

/**
 * Abstract with an empty body, so the first concrete subclass must implement every abstract method
 * of the listed interfaces.
 */
public abstract class BaseService implements
    th.d_2,
    xh.c_2.c_3,
    ai.a_2 {

}
