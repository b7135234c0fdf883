package calmefen.repository;

import at.ixvalor.android.calmefen.domain.Code;

/**
 * Marks the implementing class as having the ability to consume a generated code {@link
 * Code}.
 */
public interface CodeConsumer {
    /**
     * Accepts some generated code.
     *
     * @param code {@link Code}
     */
    void acceptCode(Code code);
}
