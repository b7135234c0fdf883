// Stand-in for androidx.recyclerview:recyclerview-selection (not served by Maven Central): a tap on an item's hotspot selects it
// (single-select predicates drop the previous one), a tap on a selected item deselects it; observers and the adapter hear each change.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class SelectionTracker<K> {
    private static final String EXTRA_PREFIX = "androidx.recyclerview.selection";

    private final String selectionId;
    private final RecyclerView.Adapter<?> adapter;
    private final ItemKeyProvider<K> keyProvider;
    private final StorageStrategy<K> storage;
    private final SelectionPredicate<K> predicate;
    private final LinkedHashSet<K> selection = new LinkedHashSet<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();

    private SelectionTracker(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
            final ItemDetailsLookup<K> lookup, StorageStrategy<K> storage, SelectionPredicate<K> predicate) {
        this.selectionId = selectionId;
        this.adapter = recyclerView.getAdapter();
        this.keyProvider = keyProvider;
        this.storage = storage;
        this.predicate = predicate;
        // Only single taps are handled in this stub. The library's tracker also starts a selection
        // on a long press.
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        onTap(lookup.getItemDetails(e), e);
                        return true;
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    private void onTap(ItemDetailsLookup.ItemDetails<K> details, MotionEvent e) {
        if (details == null || details.getPosition() == RecyclerView.NO_POSITION || details.getSelectionKey() == null) {
            return;
        }
        K key = details.getSelectionKey();
        if (isSelected(key)) {
            deselect(key);
        } else if (hasSelection() || details.inSelectionHotspot(e)) {
            select(key);
        }
    }

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    public boolean select(K key) {
        if (selection.contains(key) || !predicate.canSetStateForKey(key, true)) {
            return false;
        }
        if (!predicate.canSelectMultiple()) {
            for (K other : new ArrayList<>(selection)) {
                deselect(other);
            }
        }
        selection.add(key);
        notifyItemStateChanged(key, true);
        return true;
    }

    /**
     * Private in this stub, while the library's SelectionTracker offers deselect as a public
     * method.
     */
    private boolean deselect(K key) {
        if (!selection.contains(key) || !predicate.canSetStateForKey(key, false)) {
            return false;
        }
        selection.remove(key);
        notifyItemStateChanged(key, false);
        return true;
    }

    public boolean clearSelection() {
        if (!hasSelection()) {
            return false;
        }
        for (K key : new ArrayList<>(selection)) {
            deselect(key);
        }
        return true;
    }

    public void onSaveInstanceState(Bundle state) {
        if (hasSelection()) {
            state.putBundle(EXTRA_PREFIX + ":" + selectionId, storage.asBundle(selection));
        }
    }

    public void onRestoreInstanceState(Bundle state) {
        Bundle stored = state == null ? null : state.getBundle(EXTRA_PREFIX + ":" + selectionId);
        if (stored == null) {
            return;
        }
        for (K key : storage.asSelection(stored)) {
            if (predicate.canSetStateForKey(key, true)) {
                select(key);
            }
        }
    }

    private void notifyItemStateChanged(K key, boolean selected) {
        int position = keyProvider.getPosition(key);
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onItemStateChanged(key, selected);
        }
    }

    /**
     * This stub only ever calls onItemStateChanged. The library's observer also receives
     * onSelectionChanged and onSelectionRestored, which are never called here.
     */
    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) {
        }
    }

    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    public static final class Builder<K> {
        private final String selectionId;
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> lookup;
        private final StorageStrategy<K> storage;
        private SelectionPredicate<K> predicate = new SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(K key, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSelectMultiple() {
                return true;
            }
        };

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.selectionId = selectionId;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.lookup = detailsLookup;
            this.storage = storage;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(selectionId, recyclerView, keyProvider, lookup, storage, predicate);
        }
    }
}
