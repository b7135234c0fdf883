/*
 * Rx transformer that maps each emitted Result2 into a FragmentValue, picking the value mapper for
 * data, the empty callback for empty results, or an error handler for errors. Handlers are chosen
 * by PscError code, then by the throwable object itself, then the default handler. A builder
 * gathers them, and the value mapper is fixed when the builder is created through of() or
 * create().
 */
package result.mapping;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import app.usecase.Result2;
import at.ixvalor.android.core.network.error.PscError;

import java.util.HashMap;
import java.util.Map;
import rx.Observable;

public final class ResultTransformer<T, S extends Fragment, D> implements Observable.Transformer<Result2<T>, FragmentValue<S, D>> {

    private Map<Throwable, ErrorHandler2<FragmentValue<S, D>>> errorHandlers;
    private SparseArray<ErrorHandler2<FragmentValue<S, D>>> codeHandlers;
    private ValueMapper<T, FragmentValue<S, D>> valueMapper;
    private EmptyCallback<FragmentValue<S, D>> emptyCallback;
    private ErrorHandler2<FragmentValue<S, D>> defaultHandler;


    /**
     * Shares the builder's map and sparse array by reference, so later puts on the builder affect
     * transformers already built from it.
     */
    private ResultTransformer(ResultTransformerBuilder<T, S, D> builder) {
        this.errorHandlers = builder.errorHandlers;
        this.codeHandlers = builder.codeHandlers;
        this.valueMapper = builder.valueMapper;
        this.emptyCallback = builder.emptyCallback;
        this.defaultHandler = builder.defaultHandler;
    }


    /**
     * Returns null when no handler is registered for the code or the throwable, which makes
     * mapResult fall back to the default handler.
     */
    private ErrorHandler2<FragmentValue<S, D>> findErrorHandler(Throwable throwable) {
        if (throwable instanceof PscError) {
            return codeHandlers.get(((PscError) throwable).getCodeInt());
        } else {
            return errorHandlers.get(throwable);
        }
    }


    /**
     * Data is checked before emptiness and error, so a result with data never reaches an error
     * handler. A result that matches none of the three raises IllegalArgumentException.
     */
    private FragmentValue<S, D> mapResult(Result2<T> result) {
        if (result.hasData()) {
            return valueMapper.call(result.getData());
        } else if (result.isEmpty()) {
            return emptyCallback.call();
        } else if (result.hasError()) {
            ErrorHandler2<FragmentValue<S, D>> handler = findErrorHandler(result.getError());
            if (handler != null) {
                return handler.handle(result.getError());
            } else {
                return defaultHandler.handle(result.getError());
            }
        } else {
            throw new IllegalArgumentException("Unknown result: " + result);
        }
    }

    @Override
    public Observable<FragmentValue<S, D>> call(Observable<Result2<T>> result2Observable) {
        // An exception thrown by mapResult or by a callback ends the stream through onError, as
        // RxJava's map does.
        return result2Observable.map(this::mapResult);
    }

    public interface EmptyCallback<R> {
        R call();
    }


    public interface ValueMapper<T, R> {
        R call(T data);
    }


    public interface ErrorHandler2<R> {
        R handle(Throwable throwable);
    }


    public final static class ResultTransformerBuilder<T, S extends Fragment, D> {

        private Map<Throwable, ErrorHandler2<FragmentValue<S, D>>> errorHandlers;
        private SparseArray<ErrorHandler2<FragmentValue<S, D>>> codeHandlers;
        private final ValueMapper<T, FragmentValue<S, D>> valueMapper;
        private EmptyCallback<FragmentValue<S, D>> emptyCallback;
        private ErrorHandler2<FragmentValue<S, D>> defaultHandler;

        /**
         * Starts with empty handler collections at capacity 1, which grow as handlers are put.
         */
        private ResultTransformerBuilder(ValueMapper<T, FragmentValue<S, D>> valueMapper) {
            this.errorHandlers = new HashMap<>(1);
            this.codeHandlers = new SparseArray<>(1);
            this.valueMapper = valueMapper;
        }

        public static <T, S extends Fragment, D> ResultTransformerBuilder<T, S, D> of(ValueMapper<T, FragmentValue<S, D>> valueMapper) {
            return new ResultTransformerBuilder<>(valueMapper);
        }

        /**
         * Builds a transformer with no code or throwable handlers, so every error goes to
         * defaultErrorHandler.
         */
        public static <T, S extends Fragment, D> ResultTransformer<T, S, D> create(
                ValueMapper<T, FragmentValue<S, D>> valueMapper,
                EmptyCallback<FragmentValue<S, D>> emptyCallback,
                ErrorHandler2<FragmentValue<S, D>> defaultErrorHandler) {
            return new ResultTransformerBuilder<>(valueMapper).setEmptyCallback(emptyCallback)
                    .setDefaultHandler(defaultErrorHandler)
                    .build();
        }

        /**
         * The throwable is ignored; FragmentValue.of returns an instance that starts
         * ForceAppUpdateActivity once it is attached.
         */
        private static <T, S extends Fragment, D> FragmentValue<S, D> toFragmentValue(D d, Throwable throwable) {
            return FragmentValue.of(d);
        }

        public ResultTransformer<T, S, D> build() {
            return new ResultTransformer<>(this);
        }

        // error code 20006 yields the given value and forces an app update
        public ResultTransformerBuilder<T, S, D> putNetworkErrorValue(D d) {
            // Stored under code 20006, replacing any earlier handler for that code; a later
            // putErrorHandler with 20006 replaces this one in turn.
            this.codeHandlers.put(20006, throwable -> toFragmentValue(d, throwable));
            return this;
        }

        public ResultTransformerBuilder<T, S, D> setDefaultHandler(ErrorHandler2<FragmentValue<S, D>> defaultHandler) {
            this.defaultHandler = defaultHandler;
            return this;
        }

        public ResultTransformerBuilder<T, S, D> putErrorHandler(int errorCode, ErrorHandler2<FragmentValue<S, D>> errorHandler) {
            this.codeHandlers.put(errorCode, errorHandler);
            return this;
        }

        public ResultTransformerBuilder<T, S, D> setEmptyCallback(EmptyCallback<FragmentValue<S, D>> emptyCallback) {
            this.emptyCallback = emptyCallback;
            return this;
        }
    }
}
