/*
 * Picks ResultCallAdapter for service methods whose Call type argument is a Result, and returns
 * null otherwise so Retrofit tries the next factory. The error-body class comes from an
 * ErrorResponseType annotation or defaults to DefaultErrorResponse, and Retrofit supplies the
 * converter for that class.
 */
package app.net.retrofit

import app.net.annotation.ErrorResponseType
import errors.ErrorBody as PscErrorBody
import at.ixvalor.android.common.net.DefaultErrorResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit [CallAdapter.Factory] allowing async functions to return [Result]
 * Success: Result<T>
 * Failure: [kotlin.Throwable]
 *
 * Ref [CallAdapter.Factory]
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) {
            return null
        }
        // A suspend function returning Result<T> reaches this factory as Call<Result<T>>, so the
        // first type argument is the Result type itself.
        val innerType = getParameterUpperBound(0, returnType as ParameterizedType)
        when {
            innerType !is ParameterizedType || innerType.rawType != Result::class.java ->
                return null
        }

        val errorResponseType = annotations.firstOrNull { it is ErrorResponseType }
            as? ErrorResponseType
        val type: Class<out PscErrorBody> =
            errorResponseType?.type?.java
                ?: DefaultErrorResponse::class.java

        // Retrofit throws here if no registered converter can read the chosen error class.
        val responseConverter: Converter<ResponseBody, PscErrorBody> =
            retrofit.responseBodyConverter(
                type,
                annotations
            )

        return ResultCallAdapter(innerType, responseConverter)
    }
}
