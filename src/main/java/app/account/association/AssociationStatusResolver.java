/*
 * Reduces a non-empty list of account associations to one integer status code, using the shared
 * filters. Checks run in a fixed priority order, so an active association wins regardless of what
 * else the list holds.
 */
package app.account.association;

import at.ixvalor.android.feature.account.security.googlepayment.domain.AccountAssociation;

import java.util.List;

public class AssociationStatusResolver {


    private final AssociationFilters filters;



    public AssociationStatusResolver(AssociationFilters filters) {
        this.filters = filters;
    }

    private boolean hasActive(List<AccountAssociation> list){
        return !filters.filter(list, AssociationFilters.ACTIVE).isEmpty();
    }


    private boolean hasSingleInvalidated(List<AccountAssociation> list){
        // Exactly one invalidated and no expired; a second invalidated entry yields size 2 from
        // the capped filter and fails this test.
        return filters.filter(list, AssociationFilters.INVALIDATED).size() == 1
                && filters.filter(list, AssociationFilters.EXPIRED).isEmpty();
    }


    private boolean hasSingleExpired(List<AccountAssociation> list){
        return filters.filter(list, AssociationFilters.EXPIRED).size() == 1
                && filters.filter(list, AssociationFilters.INVALIDATED).isEmpty();
    }


    public int resolveStatusCode(List<AccountAssociation> list) {
        if (list == null || list.isEmpty()){
            throw new IllegalArgumentException("List of account association is empty or null");
        }

        if (hasActive(list)){
            return ACTIVE_ASSOCIATION_PRESENT_STATE;
        }

        if (hasSingleInvalidated(list)){
            return ACTIVE_ASSOCIATION_DO_NOT_EXIST_STATE;
        }

        if (hasSingleExpired(list)){
            return GOOGLE_TOKEN_EXPIRED_STATE;
        }

        // Reached for every other mix, for example one invalidated plus one expired, two expired,
        // or only entries that match no filter.
        return renew_requireSync;
    }



    private static final int ACTIVE_ASSOCIATION_PRESENT_STATE = 0;
    private static final int ACTIVE_ASSOCIATION_DO_NOT_EXIST_STATE = 1;
    private static final int GOOGLE_TOKEN_EXPIRED_STATE = 3;
    private static final int renew_requireSync = 4;
}
