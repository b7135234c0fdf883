/*
 * Static setters that put a BottomSheetAlerter, an AccountNavigator and an ErrorMessageFormatter
 * into ComplianceDetailsFragment's fields. Each setter is one unchecked assignment, so the order
 * between them does not matter. A null argument is stored as given, and calling a setter again
 * overwrites the field.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;
import at.ixvalor.android.feature.account.AccountNavigator;

/**
 * Assigns the injected dependencies to the fields of {@link ComplianceDetailsFragment}.
 */
public final class ComplianceDetailsFragmentInjections {

    public static void setBottomSheetAlerter(ComplianceDetailsFragment fragment,
                                             BottomSheetAlerter bottomSheetAlerter) {
        fragment.bottomSheetAlerter = bottomSheetAlerter;
    }

    public static void setSecondService(ComplianceDetailsFragment fragment,
                                        AccountNavigator navigator) {
        fragment.navigator = navigator;
    }

    public static void setUtilities(ComplianceDetailsFragment fragment,
                                    ErrorMessageFormatter restApiErrorMessageUtil) {
        fragment.restApiErrorMessageUtil = restApiErrorMessageUtil;
    }
}
