/*
 * View binding for a map card whose views are inflated straight into a caller-supplied parent.
 * bind finds the empty-state card and the MapView by id under whatever view it is given. The first
 * of the two that is missing ends in a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.PscEmptyCard;

import com.google.android.gms.maps.MapView;

public final class MapCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final PscEmptyCard emptyCard;

    @NonNull
    public final MapView mapView;

    private MapCardBinding(@NonNull View rootView, @NonNull PscEmptyCard emptyCard,
            @NonNull MapView mapView) {
        this.rootView = rootView;
        this.emptyCard = emptyCard;
        this.mapView = mapView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MapCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so a null parent is rejected here, with the
        // message parent, before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the layout to parent. bind then searches parent, and
        // the binding's root is the parent itself.
        inflater.inflate(LayoutResources.map_card, parent);
        return bind(parent);
    }

    @NonNull
    public static MapCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.map_empty_card;
            PscEmptyCard emptyCard = (PscEmptyCard) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emptyCard == null) {
                break missingId;
            }

            id = ViewIds.mapView;
            MapView mapView = (MapView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            return new MapCardBinding(rootView, emptyCard, mapView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
