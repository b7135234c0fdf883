package calmefen.repository;

import at.ixvalor.android.calmefen.domain.ProductCode;

/**
 * Marks the implementing class as having the ability to read a product code and return
 * it to the caller.
 */
public interface ProductCodeReader {
    /**
     * Reads the code.
     *
     * @return {@link ProductCode}
     */
    ProductCode read();
}
