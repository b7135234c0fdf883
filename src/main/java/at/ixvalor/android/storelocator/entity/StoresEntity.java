/*
 * Gson wrapper for a search response whose stores array becomes the list of StoreEntity; the list
 * is null when the key is missing.
 */
package at.ixvalor.android.storelocator.entity;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class StoresEntity {

    @SerializedName("stores")
    List<StoreEntity> stores;

    public List<StoreEntity> getStores() {
        return stores;
    }

    public void setStores(List<StoreEntity> stores) {
        this.stores = stores;
    }
}
