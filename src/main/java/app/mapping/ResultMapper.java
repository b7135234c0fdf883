package app.mapping;

import androidx.annotation.NonNull;

import app.usecase.Result2;

/**
 * Turns one result of a request (its data or its error) into a screen state.
 *
 * @param <S> the screen state
 * @param <T> the data the request delivers
 */
public interface ResultMapper<S, T> {

    @NonNull
    S map(@NonNull Result2<T> result);
}
