/*
 * Resolves the views of fragment_kyc_jalrator_info into one object with two text views and the
 * proceed button. The inflate overloads create the tree and hand it to bind. bind checks
 * second_text_view, then first_text_view, then btn_proceed, and returns an instance only after all
 * three are found. Any gap ends in an exception instead of a half-filled binding.
 */
package at.ixvalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

/**
 * Binds the identity verification info step (layout fragment_kyc_jalrator_info): title, text and proceed button.
 */
public final class FragmentKycJalratorInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final Button btnProceed;

    private FragmentKycJalratorInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView secondTextView,
            @NonNull TextView firstTextView, @NonNull Button btnProceed) {
        this.rootView = rootView;
        this.secondTextView = secondTextView;
        this.firstTextView = firstTextView;
        this.btnProceed = btnProceed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKycJalratorInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout parameters from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKycJalratorInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_kyc_jalrator_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKycJalratorInfoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order written, so if both text views are absent the error names
        // second_text_view, the one checked first.
        missingId: {
            id = R.id.second_text_view;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.first_text_view;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.btn_proceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentKycJalratorInfoBinding((LinearLayout) rootView, secondTextView, firstTextView, btnProceed);
        }
        // getResourceName turns the numeric id into its package:type/name form for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
