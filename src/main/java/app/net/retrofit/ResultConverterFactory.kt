/*
 * Converts response bodies for Result<T> types by letting the next converter in the Retrofit chain
 * read T and wrapping the value in Result.success. Result<Unit> gets a converter that ignores the
 * body entirely, so an empty body still succeeds. Any other type gets null, so later factories
 * handle it.
 */
package app.net.retrofit

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Retrofit [Converter.Factory] allowing async functions to return [Result]
 * Success: Result<T>
 * Failure: [kotlin.Throwable]
 *
 * A success body <T> is converted by the next [Converter] registered
 * in the Retrofit builder.
 *
 * Ref [Converter.Factory]
 */
object ResultConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (getRawType(type) != Result::class.java) {
            return null
        }

        type as ParameterizedType
        // Element 0 is T; for fetchTokens it is List<TokenInfo>, which the next converter reads.
        val resultType = type.actualTypeArguments[0]

        return when (resultType) {
            Unit::class.java -> UnitBodyConverter()
            else -> {
                val delegate: Converter<ResponseBody, Any> =
                    retrofit.nextResponseBodyConverter(this, resultType, annotations)
                ResultBodyConverter(delegate)
            }
        }
    }

    private class ResultBodyConverter(
        val delegate: Converter<ResponseBody, Any>
    ) : Converter<ResponseBody, Result<Any>> {
        /**
         * A null from the delegate stays null instead of becoming a success.
         */
        override fun convert(value: ResponseBody): Result<Any>? =
            delegate.convert(value)?.let { Result.success(it) }
    }

    private class UnitBodyConverter : Converter<ResponseBody, Result<Unit>> {
        override fun convert(value: ResponseBody): Result<Unit> = Result.success(Unit)
    }
}
