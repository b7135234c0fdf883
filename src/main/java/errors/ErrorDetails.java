package errors;

import java.util.Map;

/**
 * An error that carries a code and extra values (implemented by PscError).
 */
public interface ErrorDetails {

    String getCode();

    Map<String, Object> getExtras();
}
