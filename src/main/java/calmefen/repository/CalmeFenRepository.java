/*
 * Contract for three operations, each returned as an rx Observable: loading products as a list of
 * Money, generating a code for an amount with correlation and order references, and verifying a
 * code.
 */
package calmefen.repository;

import at.ixvalor.android.calmefen.domain.Code;
import at.ixvalor.android.calmefen.domain.GenerateCodeResponse;
import app.money.Money;

import java.math.BigDecimal;
import java.util.List;
import rx.Observable;

public interface CalmeFenRepository {

    Observable<List<Money>> loadProducts();

    Observable<GenerateCodeResponse> generateCode(BigDecimal value, String correlationId,
                                              String orderReference);

    Observable<Code> verifyCode(String code);
}
