package calmefen.repository;

import at.ixvalor.android.calmefen.domain.ProductCode;
import at.ixvalor.android.core.common.KeyValueStore;

/**
 * Keeps the product code that came with the last CalmeFen code (none: no product code) in the
 * preferences.
 */
public class ProductCodeStore implements ProductCodeReader, ProductCodeConsumer {

    static final String KEY_PRODUCT_CODE = "key_calmefen_product_code";

    private final KeyValueStore store;

    public ProductCodeStore(KeyValueStore store) {
        this.store = store;
    }

    @Override
    public ProductCode read() {
        String value = store.getString(KEY_PRODUCT_CODE, null);
        return value == null ? null : new ProductCode(value);
    }

    @Override
    public void acceptProductCode(ProductCode code) {
        if (code == null) {
            store.remove(KEY_PRODUCT_CODE);
        } else {
            store.putString(KEY_PRODUCT_CODE, code.value);
        }
    }
}
