package at.ixvalor.android.feature.iban.debitcardsdetails.changepin

import androidx.annotation.Keep
import vi.a_2
import vi.f_2
import vi.o_2
import vi.y_2

interface ChangePinExternalApi {

    @Keep
    data class PublicIpResponse(val ip: String)

    /**
     * Passing no argument uses the default service URL; a caller may supply another one.
     */
    @f_2
    suspend fun getPublicIp(
        @y_2 fetchPublicIpServiceUrl: String? = "https://api.ipify.org?format=json",
    ): Result<PublicIpResponse>

    @Keep
    data class ModifyPinRequest(
        val body: ModifyPinRequestBody,
        val hash: String = "NO_HASH",
    ) {
        @Keep
        data class ModifyPinRequestBody(
            @xe.c_2("entity_id")
            val entityId: String,
            @xe.c_2("card_client_code")
            val cardClientCode: String,
            val pin: String,
        )

        companion object {
            /**
             * create never sets hash, so requests built here always carry the NO_HASH default.
             */
            fun create(
                entityId: String,
                cardClientCode: String,
                pin: String,
            ) =
                ModifyPinRequest(
                    body = ModifyPinRequestBody(
                        entityId = entityId,
                        cardClientCode = cardClientCode,
                        pin = pin,
                    ),
                )
        }
    }

    /**
     * The target URL is passed per call, so this request goes wherever securedUrl points rather
     * than to a fixed path.
     */
    @o_2
    suspend fun submitPin(
        @y_2 securedUrl: String,
        @a_2 request: ModifyPinRequest,
    ): Result<Unit>
}
