/*
 * Binds fragment_payment_tos: title and subtitle text, an accept toggle and a button under a
 * LinearLayout root. Either inflate overload leads into bind. bind resolves title_text,
 * subtitle_text, toggle and button in that order and constructs the binding only once all four are
 * found. An absent one raises an exception naming its id.
 */
package at.ixvalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

/**
 * Binds the Scan2Pay terms screen (layout fragment_payment_tos): title, terms link, acceptance toggle and button.
 */
public final class FragmentPaymentTosBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Typed as CompoundButton, so the layout may use any checkable widget derived from it, and
     * callers get isChecked and setOnCheckedChangeListener without a cast.
     */
    @NonNull
    public final CompoundButton toggle;

    @NonNull
    public final Button button;

    private FragmentPaymentTosBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull CompoundButton toggle, @NonNull Button button) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toggle = toggle;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentTosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentTosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches the root here; the parent only shapes the root's
        // layout parameters, and attaching follows the flag below.
        View root = inflater.inflate(R.layout.fragment_payment_tos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentTosBinding bind(@NonNull View rootView) {
        int id;
        // With toggle and button both absent, the break at toggle fires first, so the message
        // names toggle.
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.toggle;
            // findChildViewById is generic, so the assignment to CompoundButton compiles
            // unchecked; a view of another class under this id fails here with ClassCastException.
            CompoundButton toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, matching the type getRoot returns.
            return new FragmentPaymentTosBinding((LinearLayout) rootView, titleText, subtitleText, toggle, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
