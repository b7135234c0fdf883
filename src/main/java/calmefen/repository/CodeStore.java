package calmefen.repository;

import at.ixvalor.android.calmefen.domain.Code;
import at.ixvalor.android.core.common.KeyValueStore;
import calmefen.codec.EntityConverter;

/**
 * Keeps the customer's last generated CalmeFen code in the preferences, as the converter writes it,
 * until the session is cleared (which forgets the product code too).
 */
public class CodeStore implements CodeReader, CodeConsumer, SessionStore {

    static final String KEY_CODE = "key_calmefen_code";

    private final KeyValueStore store;
    private final EntityConverter<String> converter;

    public CodeStore(KeyValueStore store, EntityConverter<String> converter) {
        this.store = store;
        this.converter = converter;
    }

    @Override
    public Code read() {
        return converter.decode(store.getString(KEY_CODE, null));
    }

    @Override
    public void acceptCode(Code code) {
        store.putString(KEY_CODE, converter.encode(code));
    }

    @Override
    public void clear() {
        store.remove(KEY_CODE);
        store.remove(ProductCodeStore.KEY_PRODUCT_CODE);
    }
}
