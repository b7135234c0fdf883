/*
 * Writes the given IbanFlowCallbacks into the plan fragment's navigator field during member
 * injection.
 */
package at.ixvalor.android.feature.iban.myplan;

import at.ixvalor.android.feature.iban.IbanFlowCallbacks;

public final class MyPlanFragmentFields {

    public static void injectPlanDependency(MyPlanFragment target, IbanFlowCallbacks callbacks) {
        target.navigator = callbacks;
    }
}
