/*
 * Unchecked exception with no state and no message, which adds only a_2.
 */
package at.ixvalor.android.feature.account.security.googlepayment.domain;

import g5.a_2;

public class InvalidAccountAssociationsException extends RuntimeException implements a_2 {

    private static final long serialVersionUID = 8988935715118189834L;
}
