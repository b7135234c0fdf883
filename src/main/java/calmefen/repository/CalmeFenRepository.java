package calmefen.repository;

import at.ixvalor.android.calmefen.domain.Code;
import at.ixvalor.android.calmefen.domain.GenerateCodeResponse;
import app.money.Money;

import java.math.BigDecimal;
import java.util.List;

public interface CalmeFenRepository {

    rx.d_2<List<Money>> loadProducts();

    /**
     * The amount is a BigDecimal so decimal values stay exact.
     */
    rx.d_2<GenerateCodeResponse> generateCode(BigDecimal value, String correlationId,
                                              String orderReference);

    rx.d_2<Code> verifyCode(String code);
}
