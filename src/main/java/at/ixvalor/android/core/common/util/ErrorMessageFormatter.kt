/*
 * Turns numeric error codes and exceptions into user-facing text. Both entry points build a
 * ResourceNameTextResource naming an "error_..." resource, with ResourceIds.defaultErrorText as
 * the fallback. They then pass it to resolveResourceText, which formats it with the Context and
 * fills in the country placeholder. Exceptions are mapped in the companion object, which is
 * reached through Throwable.toErrorText.
 */
package at.ixvalor.android.core.common.util

import android.content.Context
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.core.network.error.CertificatePinningError
import at.ixvalor.android.core.network.error.PscError
import errors.NoNetworkError
import country.CountryProvider
import app.resources2.ResourceIds

class ErrorMessageFormatter(
  private val context: Context,
  private val countryProvider: CountryProvider
) {
    /**
     * For example, code 404 becomes the resource name "error_404".
     */
    fun getErrorMessage(errorCode: Int): String =
        resolveResourceText(
          TextResource.ResourceNameTextResource(errorCode.toString().toErrorResourceName(), ResourceIds.defaultErrorText)
        )

    /**
     * A code "AT" is inserted as "at"; before the first login (no country code yet) "%{country}"
     * is left out.
     */
    fun resolveResourceText(resName: TextResource.ResourceNameTextResource): String =
        resName.formatTextResource(context)
          .replace("%{country}", countryProvider.countryCode.orEmpty().lowercase())

    companion object ErrorCodeMapper {
        // Lowercases the whole code, so "E_Timeout" and "e_timeout" resolve to the same resource.
        private fun String.toErrorResourceName(): String = "error_${lowercase()}"

        fun toResourceText(exception: Throwable?): TextResource.ResourceNameTextResource {
            // A null exception, or any type not listed here, falls back to "error_generic". A
            // PscError must carry a non-null code.
            return when (exception) {
                is PscError -> TextResource.ResourceNameTextResource(
                  exception.code!!.toErrorResourceName(),
                  ResourceIds.defaultErrorText
                )
                is NoNetworkError -> TextResource.ResourceNameTextResource(
                  "error_no_network_connection",
                  ResourceIds.defaultErrorText
                )
                is CertificatePinningError -> TextResource.ResourceNameTextResource(
                  "error_certificate_pinning",
                  ResourceIds.defaultErrorText
                )
                else -> TextResource.ResourceNameTextResource("error_generic", ResourceIds.defaultErrorText)
            }
        }
    }

    /**
     * Goes through Throwable.toErrorText, which calls back into the companion's toResourceText.
     */
    fun errorMessageFor(exception: Throwable): String =
        resolveResourceText(exception.toErrorText())

}
