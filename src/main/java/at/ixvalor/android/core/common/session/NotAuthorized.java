/*
 * Session error signalling a missing authorized customer; it always carries PscError code 20004.
 */
package at.ixvalor.android.core.common.session;

import at.ixvalor.android.core.network.error.PscError;

public class NotAuthorized extends PscError {

    private static final long serialVersionUID = 8363526188327112399L;

    public NotAuthorized() {
        super(20004);
    }
}
