/*
 * Carries a value meant for a fragment, together with a hook that runs when the value is attached
 * to that fragment. The base hook does nothing, while the instance returned by of() also starts
 * ForceAppUpdateActivity from the fragment's activity.
 */
package result.mapping;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import at.ixvalor.android.forceappupdate.ForceAppUpdateActivity;

public class FragmentValue<T extends Fragment, M> {

    public final M value;

    public FragmentValue(@NonNull M value) {
        this.value = value;
    }

    @CallSuper
    public void onAttached(@NonNull T fragment) {
        // nothing here
    }

    static <T extends Fragment, M> FragmentValue<T, M> of(M value) {
        return new FragmentValueImpl<>(value);
    }

    static final class FragmentValueImpl<T extends Fragment, M> extends FragmentValue<T, M> {

        FragmentValueImpl(M value) {
            super(value);
        }

        @Override
        public void onAttached(@NonNull T fragment) {
            super.onAttached(fragment);
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            ForceAppUpdateActivity.start(fragment.requireActivity());
        }
    }

    public static class EmptyMarker {

    }
}
