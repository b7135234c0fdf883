package com.jallelor.sdk.flow

internal class EncoderStatusLambda(private val host: FaceStream) {

    /** Records the encoder type in the status lines and reports it to the host. */
    suspend fun runEncoderSetup(encoderType: String?) {
        // A null encoder type is written as the text null, not N/A.
        host.statusLines()[FaceStream.LightingSetting.ENCODER.ordinal] =
            "Encoder: $encoderType"
        host.reportStatus("encoderType")
    }
}
