package app.viewmodel

import androidx.lifecycle.ViewModel
import app.money.Money
import at.ixvalor.android.calmefen.domain.Code
import at.ixvalor.android.calmefen.domain.GenerateCodeResponse
import calmefen.repository.CalmeFenRepository
import java.math.BigDecimal
import rx.Observable
import at.ixvalor.android.calmefen.net.CalmeFenRetrofitService as DisplayCodeService

/**
 * The CalmeFen codes of the customer through the backend service: the face values a code can be
 * made for, a new code for one of them, and the state of a code.
 */
class DisplayCodeViewModel(
    private val service: DisplayCodeService
) : ViewModel(), CalmeFenRepository {

    override fun loadProducts(): Observable<List<Money>> =
        service.faceValues().map { faceValues -> faceValues.map { Money.Builder(it.amount, it.currency).build() } }

    override fun generateCode(value: BigDecimal, correlationId: String, orderReference: String): Observable<GenerateCodeResponse> =
        service.generateCode(value, correlationId, orderReference)

    override fun verifyCode(code: String): Observable<Code> = service.verifyCode(code)
}
