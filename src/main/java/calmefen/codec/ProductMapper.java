package calmefen.codec;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.model.request.RequestInfo;
import app.money.Money;
import format.AmountFormatter;

/**
 * Turns the face values offered for a CalmeFen code into the rows of the amount grid: the
 * formatted amount as name, the currency as description (AmountPresenter passes it on as the
 * currency of the code to generate) and the amount itself.
 */
public class ProductMapper {

    private final AmountFormatter amountFormatter;

    public ProductMapper(AmountFormatter amountFormatter) {
        this.amountFormatter = amountFormatter;
    }

    @NonNull
    public List<RequestInfo> map(@NonNull List<Money> products) {
        List<RequestInfo> items = new ArrayList<>(products.size());
        for (Money product : products) {
            items.add(RequestInfo.builder()
                    .setName(amountFormatter.formatAmount(product.amount))
                    .setDescription(product.currency)
                    .setAmount(product.amount)
                    .build());
        }
        return items;
    }
}
