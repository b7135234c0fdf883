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
            name = "error_modirum_message_already_processed",
            resourceIds = ResourceIds.genericErrorMessage
        )

        "25" -> TextResource.ResourceNameTextResource(
            name = "error_modirum_message_timeout",
            resourceIds = ResourceIds.genericErrorMessage
        )

        else -> TextResource.ResourceNameTextResource(
            name = "error_generic",
            resourceIds = ResourceIds.genericErrorMessage
        )
    }
