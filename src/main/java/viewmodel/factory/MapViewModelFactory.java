/*
 * Resolves a requested ViewModel class to a provider and returns what that provider gives. An
 * exact key match wins. Otherwise the first entry, in the map's iteration order, whose key is the
 * requested class or one of its subclasses is used. A class with neither throws
 * IllegalArgumentException.
 */
package viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import javax.inject.Provider;

/**
 * Creates view models from a map of providers keyed by view model class.
 */
public class MapViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public MapViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<ViewModel> creator = creators.get(modelClass);

        if (creator == null) {
            creator = findCreator(creators, modelClass);
        }

        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        // Unchecked cast; it holds only while each provider yields an instance of its own key.
        return (T) creator.get();
    }

    /** Returns the first provider whose key is a subclass of {@code modelClass}. */
    @Nullable
    private <T> Provider<ViewModel> findCreator(@NonNull Map<Class<? extends ViewModel>, Provider<ViewModel>> creators,
                                              @NonNull Class<T> modelClass) {
        for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
            // For example, a request for a base class matches an entry keyed by a subclass, but a
            // request for a subclass never matches a key of its parent.
            if (modelClass.isAssignableFrom(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
