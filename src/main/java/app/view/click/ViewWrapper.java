/*
 * Base class that holds one view and returns it from getView. A null view is rejected at
 * construction with the message view == null.
 */
package app.view.click;

import android.view.View;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding.internal.Preconditions;

public abstract class ViewWrapper<T extends View> {
    private final T view;

    protected ViewWrapper(@NonNull final T view) {
        this.view = Preconditions.checkNotNull(view, "view == null");
    }

    @NonNull
    public T getView() {
        return view;
    }
}
