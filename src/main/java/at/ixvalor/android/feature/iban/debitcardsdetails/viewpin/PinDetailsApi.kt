package at.ixvalor.android.feature.iban.debitcardsdetails.viewpin

import androidx.annotation.Keep
import vi.a_2
import vi.i_2
import vi.o_2
import vi.s_2
import xe.c_2

interface PinDetailsApi {

    @o_2("v1/cards/{card_id}/pin")
    suspend fun retrieveSecuredUrl(
        @s_2("card_id") cardId: String,
        @a_2 body: RetrieveSecuredUrlRequest,
        @i_2("devicePublicId") devicePublicId: String?,
    ): Result<SecuredUrlResponse>

    /**
     * Keep stops shrinking from removing or renaming this class.
     */
    @Keep
    data class RetrieveSecuredUrlRequest(
        @c_2("public_ip")
        val publicIp: String?,
    ) {
        // Declared in the body, so it is always RETRIEVE and is left out of equals, hashCode and
        // toString.
        val action: String = "RETRIEVE"
    }

    @Keep
    data class SecuredUrlResponse(
        @c_2("secured_url")
        val securedUrl: String,
    )
}
