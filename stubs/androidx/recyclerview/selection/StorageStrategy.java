// Stand-in for androidx.recyclerview:recyclerview-selection (not served by Maven Central): keeps Parcelable keys in a Bundle.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class StorageStrategy<K> {

    abstract Bundle asBundle(Collection<K> selection);

    abstract List<K> asSelection(Bundle state);

    public static <K extends Parcelable> StorageStrategy<K> createParcelableStorage(final Class<K> type) {
        return new StorageStrategy<K>() {
            @Override
            Bundle asBundle(Collection<K> selection) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("androidx.recyclerview.selection.entries", new ArrayList<>(selection));
                return bundle;
            }

            @Override
            List<K> asSelection(Bundle state) {
                state.setClassLoader(type.getClassLoader());
                ArrayList<K> entries = state.getParcelableArrayList("androidx.recyclerview.selection.entries");
                return entries != null ? entries : new ArrayList<K>();
            }
        };
    }
}
