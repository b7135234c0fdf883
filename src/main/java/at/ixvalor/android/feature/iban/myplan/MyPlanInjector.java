/*
 * Component contract used by injectOnce to inject a MyPlanFragment.
 */
package at.ixvalor.android.feature.iban.myplan;

public interface MyPlanInjector {

    void inject(MyPlanFragment fragment);

}
