/*
 * Caches the issuer list in memory, loading it from XmlCache on first use. After each change it
 * saves the whole list back to XmlCache and then notifies listeners. Issuers are matched by uid
 * using Objects.equals, so null uids match each other. The first getInstance call fixes the
 * XmlCache; later arguments are ignored.
 */
package com.obvinor.obvinor_sdk.repository;

import androidx.annotation.NonNull;

import com.obvinor.obvinor_sdk.common.Logger;
import com.obvinor.obvinor_sdk.registration.MDIssuer;

import java.util.Objects;

import java.util.List;

public class IssuerCacheRepositoryImpl extends BaseObservableImpl<IssuerCacheRepository.Listener> implements IssuerCacheRepository {

    private static final Logger log = Logger.getLogger(IssuerCacheRepositoryImpl.class);

    private static IssuerCacheRepositoryImpl instance = null;

    private final XmlCache xmlCache;
    /**
     * Null means the list is not yet loaded. Once loaded, this same list object is edited in place
     * by deleteIssuer and setIssuer and returned by getIssuers.
     */
    private List<MDIssuer> issuers = null;

    public static IssuerCacheRepository getInstance(XmlCache xmlCache) {
        if(instance == null) {
            instance = new IssuerCacheRepositoryImpl(xmlCache);
        }
        return instance;
    }

    private IssuerCacheRepositoryImpl(XmlCache xmlCache) {
        this.xmlCache = xmlCache;
    }

    private void notifyListeners(IssuerChangeType changeType, MDIssuer issuer) {
        for (Listener l : getListeners()) {
            l.onIssuerChanged(changeType, issuer);
        }
    }

    /**
     * Removes only the first issuer whose uid matches, then returns. When nothing matches, no save
     * happens and no listener is called.
     */
    @Override
    public void deleteIssuer(@NonNull String issuerId) {
        List<MDIssuer> issuers = getIssuers();
        
        log.debug("Deleting issuer ID " + issuerId);
        
        for(int i = 0; i < issuers.size(); i++) {
            if(Objects.equals(issuers.get(i).getUid(), issuerId)) {
                MDIssuer issuer = issuers.get(i);
                issuers.remove(i);
                xmlCache.saveIssuers(issuers);
                notifyListeners(IssuerChangeType.DELETED, issuer);
                log.debug("Deleted issuer ID " + issuerId);
                return;
            }
        }
        
        log.debug("Issuer ID " + issuerId + " not found in cache; nothing is deleted");
    }

    @NonNull
    @Override
    public MDIssuer getIssuer(@NonNull String issuerId) {
        for (MDIssuer i: getIssuers()) {
            if(Objects.equals(i.getUid(), issuerId)) {
                return i;
            }
        }
        // Reached when no uid matches, so callers get null for an unknown id.
        return null;
    }

    @NonNull
    @Override
    public List<MDIssuer> getIssuers() {
        if (issuers == null) {
            issuers = xmlCache.getIssuersFromCache();
        }
        return issuers;
    }

    @Override
    public boolean hasIssuers() {
        List<MDIssuer> issuers = getIssuers();
        log.debug("Has issuers? " + !issuers.isEmpty() );
        return !issuers.isEmpty();
    }

    /**
     * An issuer with an existing uid replaces the old entry at the same index; otherwise it is
     * appended. Both paths save and report IssuerChangeType.ADDED.
     */
    @Override
    public void setIssuer(@NonNull MDIssuer issuer) {
        List<MDIssuer> issuers = getIssuers();
        for(int i = 0; i < issuers.size(); i++) {
            if(Objects.equals(issuers.get(i).getUid(), issuer.getUid())) {
                issuers.set(i, issuer);
                xmlCache.saveIssuers(issuers);
                notifyListeners(IssuerChangeType.ADDED, issuer);
                return;
            }
        }
        issuers.add(issuer);
        xmlCache.saveIssuers(issuers);
        notifyListeners(IssuerChangeType.ADDED, issuer);
    }
}
