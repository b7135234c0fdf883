package app.net.annotation

import errors.ErrorBody
import kotlin.reflect.KClass

/**
 * On a Retrofit method: the class the error body of a failed response is parsed into
 * (read by app.net.retrofit.ResultCallAdapterFactory).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ErrorResponseType(val type: KClass<out ErrorBody>)
