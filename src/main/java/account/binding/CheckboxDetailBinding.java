/*
 * Binds a checkbox-and-label layout: inflate creates the view tree and hands it to bind, which
 * looks up the two required children by id and wraps them with the root in an immutable holder. A
 * missing child makes bind throw instead of returning a partial binding.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.feature.account.AccountStringIds;
import at.ixvalor.android.feature.account.AccountViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckboxDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView textView;

    private CheckboxDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
                                 @NonNull TextView textView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckboxDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so attaching happens only through the separate addView call
        // below; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(AccountStringIds.stringR, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckboxDetailBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id currently being looked up, so breaking out of this block names
        // the first missing view in the exception.
        missingId:
        {
            id = AccountViewIds.viewIdG;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = AccountViewIds.resIdM2;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; a root of any other view type fails this cast.
            return new CheckboxDetailBinding((ConstraintLayout) rootView, checkBox, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
