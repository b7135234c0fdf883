/*
 * Turns a Result2 into a value of type S by picking one callback: the value mapper for data, the
 * empty callback for an empty result, or an error handler for an error. A builder collects the
 * callbacks, and the built function serves both as an Rx Func1 and as a ResultMapper, with map
 * delegating to call. Error handlers are looked up by PscError code first, then by the throwable
 * object itself, with the default handler as a fallback.
 */
package result.mapping;

import android.util.SparseArray;

import at.ixvalor.android.common.ui.component.erroraction.ErrorUiAction;
import at.ixvalor.android.core.network.error.PscError;

import app.mapping.ResultMapper;
import app.usecase.Result2;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Func1;

@Deprecated(since = "09.08.19")
public final class DeprecatedResultFunc<T, S> implements Func1<Result2<T>, S>, ResultMapper<S, T> {

    private Map<Throwable, ErrorHandler2<S>> errorHandlers;
    private SparseArray<ErrorHandler2<S>> codeHandlers;
    private ValueMapper<T, S> valueMapper;
    private EmptyCallback<S> emptyCallback;
    private ErrorHandler2<S> defaultHandler;

    /**
     * Takes the builder's map and sparse array by reference, so handlers put on the builder after
     * build also reach functions already built from it.
     */
    private DeprecatedResultFunc(DeprecatedResultFuncBuilder<T, S> builder) {
        this.errorHandlers = builder.errorHandlers;
        this.codeHandlers = builder.codeHandlers;
        this.valueMapper = builder.valueMapper;
        this.emptyCallback = builder.emptyCallback;
        this.defaultHandler = builder.defaultHandler;
    }


    /**
     * A PscError is looked up only by its integer code, and any other throwable by the object
     * itself as a map key; null comes back when nothing matches.
     */
    private ErrorHandler2<S> findErrorHandler(Throwable throwable) {
        if (throwable instanceof PscError) {
            return codeHandlers.get(((PscError) throwable).getCodeInt());
        } else {
            return errorHandlers.get(throwable);
        }
    }

    /**
     * The checks run in the order data, empty, error, so a result that reports both data and an
     * error is mapped as data. A result that matches none of the three is rejected with
     * IllegalArgumentException.
     */
    @Override
    public S call(Result2<T> result) {
        if (result.hasData()) {
            return valueMapper.call(result.getData());
        } else if (result.isEmpty()) {
            return emptyCallback.call();
        } else if (result.hasError()) {
            ErrorHandler2<S> handler = findErrorHandler(result.getError());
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
    public S map(Result2<T> result) {
        return call(result);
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

    public interface ErrorActionHandler<R> {

        R handle(ErrorUiAction action);
    }

    public final static class DeprecatedResultFuncBuilder<T, S> {

        private Map<Throwable, ErrorHandler2<S>> errorHandlers;
        private SparseArray<ErrorHandler2<S>> codeHandlers;
        private ValueMapper<T, S> valueMapper;
        private EmptyCallback<S> emptyCallback;
        private ErrorHandler2<S> defaultHandler;

        public DeprecatedResultFuncBuilder() {
            this.errorHandlers = new HashMap<>(1);
            this.codeHandlers = new SparseArray<>(1);
        }

        /**
         * The throwable is ignored, and the handler always receives DEFAULT_FORCE_APP_UPDATE.
         */
        private static <S> S handleWithDefaultAction(ErrorActionHandler<S> handler, Throwable throwable) {
            return handler.handle(ErrorUiAction.DEFAULT_FORCE_APP_UPDATE);
        }

        public DeprecatedResultFunc<T, S> build() {
            return new DeprecatedResultFunc<>(this);
        }

        // error code 20006 is handled with the forced app update action
        public DeprecatedResultFuncBuilder<T, S> putErrorActionHandler(ErrorActionHandler<S> errorActionHandler) {
            codeHandlers.put(
                    20006,
                    throwable -> handleWithDefaultAction(errorActionHandler, throwable));
            return this;
        }

        public DeprecatedResultFuncBuilder<T, S> setDefaultHandler(ErrorHandler2<S> defaultHandler) {
            this.defaultHandler = defaultHandler;
            return this;
        }

        /**
         * SparseArray.put replaces any handler already stored under the code, so calling this with
         * 20006 after putErrorActionHandler overrides that handler, and the reverse holds as well.
         */
        public DeprecatedResultFuncBuilder<T, S> putErrorHandler(int code, ErrorHandler2<S> errorHandler) {
            this.codeHandlers.put(code, errorHandler);
            return this;
        }

        public DeprecatedResultFuncBuilder<T, S> setEmptyCallback(EmptyCallback<S> emptyCallback) {
            this.emptyCallback = emptyCallback;
            return this;
        }

        public DeprecatedResultFuncBuilder<T, S> setValueMapper(ValueMapper<T, S> valueMapper) {
            this.valueMapper = valueMapper;
            return this;
        }
    }
}
