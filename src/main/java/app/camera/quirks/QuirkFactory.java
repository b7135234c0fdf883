/*
 * Builds the quirk list by running each quirk's static device check and adding an instance only on
 * a match. The list is empty on devices that match none.
 */
package app.camera.quirks;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(21)
public class QuirkFactory {
    @NonNull
    static List<Quirk> createQuirks() {
        List<Quirk> quirks = new ArrayList<>();
        if (DeviceSpecificQuirk.isAffectedDevice()) {
            quirks.add(new DeviceSpecificQuirk());
        }
        if (XiaomiM2101K7AGQuirk.isXiaomiM2101K7AG()) {
            quirks.add(new XiaomiM2101K7AGQuirk());
        }
        return quirks;
    }
}
