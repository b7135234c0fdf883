/*
 * Turns a WebContent into a ContentViewModel holding its title and a resource id chosen by content
 * type. The id comes from a static EnumMap filled once when the class loads. FAQ and
 * SUPPORTING_YOUR_NEEDS both map to the faq resource.
 */
package app.web.content;

import androidx.annotation.NonNull;

import at.ixvalor.android.content.domain.web.WebContentType;
import at.ixvalor.android.content.model.ContentViewModel;

import java.util.EnumMap;

import app.resources2.ResourceIds;
import webcontent.WebContent;

public class ContentViewModelMapper {

    private static final EnumMap<WebContentType, Integer> contentIdMap = new EnumMap<>(WebContentType.class);

    static {
        contentIdMap.put(WebContentType.SCAN2PAY, ResourceIds.scan2Pay);
        contentIdMap.put(WebContentType.FAQ, ResourceIds.faq);
        contentIdMap.put(WebContentType.SUPPORTING_YOUR_NEEDS, ResourceIds.faq);
        contentIdMap.put(WebContentType.DATA_PROTECTION, ResourceIds.dataProtection);
        contentIdMap.put(WebContentType.IMPRINT, ResourceIds.imprint);
        contentIdMap.put(WebContentType.GOOGLE_PAYMENT, ResourceIds.googlePayment);
        contentIdMap.put(WebContentType.IBAN_FEE_INFO, ResourceIds.ibanFeeInfo);
        contentIdMap.put(WebContentType.CONTACT_US, ResourceIds.contactUs);
    }

    @NonNull
    public ContentViewModel createViewModel(@NonNull WebContent webContent) {
        // EnumMap.get returns null for a type missing from the map and for a null contentType, so
        // the view model then receives a null id.
        return new ContentViewModel(webContent.title, contentIdMap.get(webContent.contentType));
    }
}
