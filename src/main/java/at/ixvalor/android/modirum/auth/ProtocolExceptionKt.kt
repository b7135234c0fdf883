package at.ixvalor.android.modirum.auth

import app.resources2.ResourceIds
import at.ixvalor.android.core.common.format.TextResource
import com.obvinor.obvinor_sdk.ObviNorException

/**
 * Maps the protocol error code to a message; unknown codes fall back to the generic error.
 */
fun ObviNorException.ProtocolException.toTextResource() =
    when (eCode) {
        "12" -> TextResource.ResourceNameTextResource(
            resName = "error_modirum_message_already_processed",
            defaultResId = ResourceIds.defaultErrorText
        )

        "25" -> TextResource.ResourceNameTextResource(
            resName = "error_modirum_message_timeout",
            defaultResId = ResourceIds.defaultErrorText
        )

        else -> TextResource.ResourceNameTextResource(
            resName = "error_generic",
            defaultResId = ResourceIds.defaultErrorText
        )
    }
