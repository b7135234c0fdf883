package com.jallelor.sdk.codec

import com.jallelor.sdk.doubles.ClientEvent
import com.jallelor.sdk.network.model.proto.EnvelopeOuterClass

/**
 * Maps a [ClientEvent.AbortEvent] to the CLIENT_ABORT envelope type number as a String;
 * any other event yields null.
 */
class ClientAbortReporter : SessionEffect {
	override fun describeAbort(event: ClientEvent): String? {
		if (event !is ClientEvent.AbortEvent) {
			return null
		}
		// Reports the envelope type's numeric wire value as decimal text, not its enum name.
		return EnvelopeOuterClass.EnvelopeType.CLIENT_ABORT.number.toString()
	}
}
