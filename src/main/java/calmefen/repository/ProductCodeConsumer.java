package calmefen.repository;

import at.ixvalor.android.calmefen.domain.ProductCode;

/**
 * Marks the implementing class as having the ability to consume a product code {@link
 * ProductCode}.
 */
public interface ProductCodeConsumer {
    /**
     * Accepts some product code.
     *
     * @param code {@link ProductCode}
     */
    void acceptProductCode(ProductCode code);
}
