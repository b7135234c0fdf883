package at.ixvalor.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.res.ids.ColorIds;
import app.res.ids.DrawableIds;

/** Holder ids keep their values (res/values/public.xml), and each names a resource of its type byte. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePinsTest {

    @Test
    public void pinnedHolderIdsResolveByValueToTheirResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(0x7f060383, ColorIds.colorIdC);
        assertEquals("at.ixvalor.android:color/notification_accent", res.getResourceName(ColorIds.colorIdC));
        assertEquals(0xFF0073BC, res.getColor(ColorIds.colorIdC, null));
        assertEquals("at.ixvalor.android:drawable/ic_notification", res.getResourceName(DrawableIds.drawableIdS));
        assertEquals(24, res.getDrawable(DrawableIds.drawableIdS, null).getIntrinsicWidth());
        // the token verification success screen's icon
        assertEquals("at.ixvalor.android:drawable/logo", res.getResourceName(app.injection.DrawableIds.logoResId));
        // a navigation id (type 0x12) is an alias of its graph in res/xml
        assertEquals("at.ixvalor.android:navigation/registration_graph", res.getResourceName(DimenIds.registration_graph));
        XmlResourceParser graph = res.getXml(DimenIds.registration_graph);
        while (graph.next() != XmlResourceParser.START_TAG) { }
        assertEquals("navigation", graph.getName());
    }
}
