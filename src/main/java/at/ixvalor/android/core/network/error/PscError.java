/*
 * Checked exception holding an error code as text plus a map of extras. Every constructor makes
 * the code and the exception message the same text, which toString also returns; int codes are
 * stored in decimal form.
 */
package at.ixvalor.android.core.network.error;

import errors.ErrorDetails;

import java.util.HashMap;
import java.util.Map;

public class PscError extends Exception implements ErrorDetails {

    private final String code;

    /**
     * Transient, so the extras are dropped when the exception is serialized.
     */
    @SuppressWarnings({"java:S1948", "SerializableHasSerializationMethods"})
    private final transient Map<String, Object> extras;

    public PscError(int code) {
        this(code, new HashMap<>());
    }

    public int getCodeInt() {
        // Throws NumberFormatException for a non-decimal code passed to the String constructor.
        return Integer.parseInt(code);
    }

    public String getCode() {
        return code;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public String getExtra(String s) {
        return (String) extras.get(s);
    }

    @Override
    public String toString() {
        return code;
    }

    public PscError(int code, Map<String, Object> extras) {
        super(String.valueOf(code));
        this.code = String.valueOf(code);
        this.extras = extras;
    }

    public PscError(String code, Map<String, Object> extras) {
        super(code);
        this.code = code;
        this.extras = extras;
    }

    private static final long serialVersionUID = 3176650944332638151L;
}
