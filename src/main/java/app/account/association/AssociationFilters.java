/*
 * Classifies account associations by status and expiry and picks the matching ones from a list.
 * The three shared predicates feed the instance filter method, which scans the list in order and
 * keeps no more than two hits, enough for callers to tell none, one and several apart.
 */
package app.account.association;

import at.ixvalor.android.feature.account.security.googlepayment.domain.AccountAssociation;

import java.util.ArrayList;
import java.util.List;

public class AssociationFilters {

    /**
     * A VALID association counts as ACTIVE when its expired flag is false and as EXPIRED when it
     * is true, so no association matches both.
     */
    public static final AssociationPredicate ACTIVE = association -> isActiveNotExpired(association);
    public static final AssociationPredicate EXPIRED = association -> isExpiredValid(association);
    /**
     * Matches either user or admin invalidation; these statuses never overlap with the two VALID
     * predicates.
     */
    public static final AssociationPredicate INVALIDATED = association -> isInvalidated(association);


    // Collects at most maxResults associations matching the condition, in list order.
    private List<AccountAssociation> filterLimited(List<AccountAssociation> list, AssociationPredicate condition, int maxResults) {
        final List<AccountAssociation> filtered = new ArrayList<>(maxResults);
        final int size = list.size();
        int count = 0;
        for (int i = 0 ; i < size ; i++){

            final AccountAssociation accountAssociation = list.get(i);

            if (condition.test(accountAssociation) ){

                // Once the cap is reached the next match ends the scan, so with maxResults 2 and
                // matches at indexes 0, 3 and 5 the result holds 0 and 3, and index 5 triggers the
                // return.
                if (count < maxResults){
                    filtered.add(accountAssociation);
                    count++;
                } else {
                    return filtered;
                }
            }

        }

        return filtered;
    }


    private static boolean isActiveNotExpired(AccountAssociation association){
        // Status text is compared without regard to case, so "valid" in lower case matches too.
        return association.associationStatus.equalsIgnoreCase("VALID") && !association.expired;
    }

    private static boolean isExpiredValid(AccountAssociation association){
        return association.associationStatus.equalsIgnoreCase("VALID") && association.expired ;
    }

    private static boolean isInvalidated(AccountAssociation association){
        return association.associationStatus.equalsIgnoreCase("INVALIDATED_BY_USER") || association.associationStatus.equalsIgnoreCase("INVALIDATED_BY_ADMIN");
    }

    /**
     * The fixed cap of 2 means a returned size of 1 really is exactly one match, while a size of 2
     * means two or more.
     */
    public List<AccountAssociation> filter(List<AccountAssociation> list, AssociationPredicate condition) {
        return filterLimited(list, condition, 2);
    }


    public interface AssociationPredicate {
        boolean test(AccountAssociation association);
    }

}
