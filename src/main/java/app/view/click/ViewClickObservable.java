package app.view.click;

import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.jakewharton.rxbinding.internal.Preconditions;

import rx.Observable;

public final class ViewClickObservable {

    /**
     * Creates an observable that emits a value for every click on the view.
     */
    @CheckResult
    @NonNull
    public static Observable<Void> clicks(@NonNull final View view) {
        // Rejects a null view when the observable is created, before any subscription.
        Preconditions.checkNotNull(view, "view == null");
        return Observable.create(new ViewClickOnSubscribe(view));
    }
}
