/*
 * Matcher ranked by priority that accepts a PushMessage only when
 * PushMessageManager.isMarketingCloudPush recognizes its wrapped message. The constructor passes
 * the priority unchanged to PriorityMatcher.
 */
package app.push;

import androidx.annotation.NonNull;

import app.intent.PushMessage;
import app.priority.PriorityMatcher;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;

public class MarketingCloudPushFilter extends PriorityMatcher<PushMessage> {
    MarketingCloudPushFilter(int priority) {
        super(priority);
    }

    @Override
    public boolean matches(@NonNull PushMessage pushMessage) {
        return PushMessageManager.isMarketingCloudPush(pushMessage.message);
    }
}
