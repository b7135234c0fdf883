/*
 * Static helpers that write an AmountPresenter and a BottomSheetAlerter straight into a
 * GenerateCodeFragment's fields, without checks, replacing any earlier value.
 */
package at.ixvalor.android.calmefen.ui.fragment;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

import presenter.AmountPresenter;

public final class BottomSheetFragmentFieldInjector {

    public static void injectFactory(GenerateCodeFragment instance, AmountPresenter factory) {
        instance.generateCodePresenter = factory;
    }

    public static void injectBottomSheetAlerter(GenerateCodeFragment instance, BottomSheetAlerter bottomSheetAlerter) {
        instance.bottomSheetAlerter = bottomSheetAlerter;
    }

}
