package jalrator.parsing;

import androidx.annotation.Nullable;

import java.util.Map;

import at.ixvalor.android.workflow.model.JalratorActionExtrasModel;

/**
 * Reads the identity-check step's action extras (the workflow step's configuration) into a model.
 * Without an info type or an SDK token there is no model (null).
 */
public class JalratorExtrasParser {

    @Nullable
    public JalratorActionExtrasModel parse(@Nullable final Map<String, Object> extras) {
        if (extras == null) {
            return null;
        }
        final Object infoType = extras.get("infoType");
        final Object sdkToken = extras.get("sdkToken");
        if (infoType == null || sdkToken == null) {
            return null;
        }
        final Object errorMsgKey = extras.get("errorMsgKey");
        return new JalratorActionExtrasModel(
                infoType.toString(), sdkToken.toString(), errorMsgKey == null ? null : errorMsgKey.toString());
    }
}
