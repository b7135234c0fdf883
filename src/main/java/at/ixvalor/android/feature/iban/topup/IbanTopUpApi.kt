package at.ixvalor.android.feature.iban.topup

interface IbanTopUpApi {

    @vi.f_2("v1/account/topup/options")
    suspend fun fetchTopUpOptions(): Result<Map<String, IbanTopUpInitResponse>>

    /**
     * The session id goes out under the name threatMetrixIdentifier, not tmSessionId.
     */
    @vi.o_2("v1/account/topup/ixvalor")
    suspend fun submitTopUp(
        @vi.a_2 request: IbanTopUpRequest,
        @vi.i_2("threatMetrixIdentifier") tmSessionId: String,
    ): Result<Unit>
}
