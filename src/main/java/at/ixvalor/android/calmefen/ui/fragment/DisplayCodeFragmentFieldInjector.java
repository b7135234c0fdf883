/*
 * Static helpers that write a CalmefenPresenter and a BottomSheetAlerter straight into a
 * DisplayCodeFragment's fields, without checks, replacing any earlier value.
 */
package at.ixvalor.android.calmefen.ui.fragment;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

import presenter.CalmefenPresenter;

public final class DisplayCodeFragmentFieldInjector {

    public static void injectFactory(DisplayCodeFragment instance, CalmefenPresenter factory) {
        instance.displayCodePresenter = factory;
    }

    public static void injectBottomSheetAlerter(DisplayCodeFragment instance, BottomSheetAlerter bottomSheetAlerter) {
        instance.bottomSheetAlerter = bottomSheetAlerter;
    }

}
