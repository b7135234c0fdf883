/*
 * Static setters that store a BottomSheetAlerter and an ErrorMessageFormatter in
 * PersonalDetailsFragment's fields. Each is a plain assignment, so the setters may run in either
 * order, null is stored unchanged and a repeated call replaces the earlier value.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

/**
 * Assigns the injected dependencies to the fields of {@link PersonalDetailsFragment}.
 */
public final class PersonalDetailsFragmentInjections {

    public static void setBottomSheetAlerter(PersonalDetailsFragment fragment,
                                             BottomSheetAlerter bottomSheetAlerter) {
        fragment.bottomSheetAlerter = bottomSheetAlerter;
    }

    public static void setUtilities(PersonalDetailsFragment fragment,
                                    ErrorMessageFormatter restApiErrorMessageUtil) {
        fragment.restApiErrorMessageUtil = restApiErrorMessageUtil;
    }
}
