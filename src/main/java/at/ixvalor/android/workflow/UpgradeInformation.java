/*
 * Immutable pair of an integer action code and a configuration map; @Keep stops code shrinking
 * from removing or renaming it.
 */
package at.ixvalor.android.workflow;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class UpgradeInformation {
    /**
     * Expected action codes; the constructor accepts any int without checking it against these.
     */
    public static final int ACTION_JALRATOR = 0;
    public static final int ACTION_DOCUMENTS_IN_APPROVAL = 1;

    public final int action;
    public final Map<String, Object> configuration;

    public UpgradeInformation(final int action, final Map<String, Object> configuration) {
        this.action = action;
        this.configuration = configuration;
    }
}
