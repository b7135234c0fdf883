package calmefen.repository;

import at.ixvalor.android.calmefen.domain.Code;

/**
 * Marks the implementing class as having the ability to read a generated code.
 */
public interface CodeReader {
    /**
     * Reads the generated code.
     *
     * @return {@link Code}
     */
    Code read();
}
