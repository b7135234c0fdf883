/*
 * Holds a non-null Activity in an Object field and returns it through typed getters;
 * getFragmentActivity only works when isFragmentActivity is true.
 */
package app.apiclient;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.internal.Preconditions;

public class ActivityHost {
    private final Object host;

    public ActivityHost(@NonNull Activity activity) {
        Preconditions.checkNotNull(activity, "Activity must not be null");
        this.host = activity;
    }

    @NonNull
    public final Activity getActivity() {
        return (Activity) this.host;
    }

    @NonNull
    public final FragmentActivity getFragmentActivity() {
        // This cast throws ClassCastException when the held Activity is not a FragmentActivity.
        return (FragmentActivity) this.host;
    }

    public final boolean isActivity() {
        return this.host instanceof Activity;
    }

    public final boolean isFragmentActivity() {
        return this.host instanceof FragmentActivity;
    }
}
