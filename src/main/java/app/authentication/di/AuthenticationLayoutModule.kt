/*
 * Resolves the authentication screen's layout resource from the hosting Activity, which has to
 * implement LayoutResProvider.
 */
package app.authentication.di

import android.app.Activity
import androidx.annotation.LayoutRes
import at.ixvalor.android.authentication.LayoutResProvider

public interface AuthenticationLayoutModule {
    public companion object {

        @LayoutRes
        public fun getAuthenticationLayoutRes(activity: Activity): Int {
            // Fails fast with a message naming the activity class, such as "LoginActivity must
            // implement LayoutResProvider", instead of returning an unusable layout id.
            if (activity !is LayoutResProvider)
                throw IllegalStateException(activity.javaClass.simpleName + " must implement LayoutResProvider")
            return activity.getLayoutResId()
        }
    }
}
