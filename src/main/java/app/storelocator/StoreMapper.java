/*
 * Maps store-locator entities to Station objects. toStore copies the fields of one StoreEntity,
 * toStoreList converts every store of a StoresEntity in iteration order, and mapStores applies
 * that conversion to each StoresEntity an Observable emits.
 */
package app.storelocator;

import at.ixvalor.android.storelocator.entity.StoresEntity;
import at.ixvalor.android.storelocator.entity.StoreEntity;

import app.stations.Station;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

public class StoreMapper {
    /**
     * Builds a new Station on each call, with the entity's posId becoming the station id.
     */
    public Station toStore(StoreEntity entity) {
        Station station = new Station();
        station.setStationId(entity.getPosId());
        station.setName(entity.getName());
        station.setAddress(entity.getAddress());
        station.setLatitude(entity.getLatitude());
        station.setLongitude(entity.getLongitude());
        station.setPostalCode(entity.getPostalCode());
        station.setCity(entity.getCity());
        // Station's open flag carries the entity's calmefen value; no other source for it is
        // read here.
        station.setOpen(entity.isCalmefen());
        station.setPosTypeLogo(entity.getPosTypeLogo());
        return station;
    }

    public List<Station> toStoreList(StoresEntity entity) {
        // A fresh list is returned on each call, and an entity with no stores yields an empty
        // list.
        List<Station> list = new ArrayList();
        Iterator<StoreEntity> iterator = entity.getStores().iterator();
        while (iterator.hasNext()) {
            list.add(toStore(iterator.next()));
        }
        return list;
    }

    public Observable<List<Station>> mapStores(Observable<StoresEntity> stores) {
        // Nothing is converted until the returned Observable is subscribed, and then conversion
        // happens once per emitted StoresEntity.
        return stores.map(this::toStoreList);
    }
}
