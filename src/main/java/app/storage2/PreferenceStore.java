/*
 * Key-value contract: values are written generically and read back by reflected Type, or fail with
 * NotFoundException.
 */
package app.storage2;

import at.ixvalor.android.common.config.NotFoundException;

import java.lang.reflect.Type;

public interface PreferenceStore {
	<T> void put(final String key, final T value);

	boolean hasKey(String key);

	<T> T get(final String key, Type type) throws NotFoundException;
}
