/*
 * Companion factory that builds an Alerter for an activity from the given error-message formatter
 * and string-resource utility.
 */
package app.core.di

import android.app.Activity
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import app.strings.IStringResourceUtil
import app.text.Alerter

/**
 * Provides the error presenter for an activity.
 */
internal interface ActivityErrorPresenterFactory {

    companion object {

        fun createActivityErrorPresenter(activity: Activity, errorMessageUtil: ErrorMessageFormatter, stringResourceUtil: IStringResourceUtil): Alerter =
            Alerter(activity, errorMessageUtil, stringResourceUtil)

    }

}
