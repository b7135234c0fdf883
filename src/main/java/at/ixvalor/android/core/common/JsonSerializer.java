/*
 * Contract for turning any value into its JSON text; implementations decide the mapping.
 */
package at.ixvalor.android.core.common;

public interface JsonSerializer {

    <T> String toJson(T value);

}
