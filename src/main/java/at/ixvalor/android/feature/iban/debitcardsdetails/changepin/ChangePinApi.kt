package at.ixvalor.android.feature.iban.debitcardsdetails.changepin

import androidx.annotation.Keep
import vi.a_2
import vi.i_2
import vi.o_2
import vi.s_2

interface ChangePinApi {

    /**
     * publicIp defaults to null, so the request can be built without a resolved public IP.
     */
    @Keep
    data class InitiateModifyPinRequest(
        @xe.c_2("public_ip")
        val publicIp: String? = null,
    ) {
        /**
         * Declared outside the constructor, so it is the same on every instance and not part of
         * equals, hashCode or copy.
         */
        val action = "MODIFY"
    }

    /**
     * securedUrl, entityId and cardClientCode match what submitPin and ModifyPinRequest.create
     * take.
     */
    @Keep
    data class InitiateModifyPinResponse(
        @xe.c_2("secured_url")
        val securedUrl: String,
        @xe.c_2("entity_id")
        val entityId: String,
        @xe.c_2("card_client_code")
        val cardClientCode: String,
    )

    @o_2("v1/cards/{card_id}/pin")
    suspend fun initiateModifyPin(
        @s_2("card_id") cardId: String,
        @a_2 request: InitiateModifyPinRequest,
        @i_2("devicePublicId") devicePublicId: String?,
    ): Result<InitiateModifyPinResponse>
}
