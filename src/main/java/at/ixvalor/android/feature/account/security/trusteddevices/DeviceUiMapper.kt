/*
 * Turns security-API device records into DeviceUiModel rows for the trusted-devices screen. Both
 * public mappers build every row from the same three private helpers. Icon and title come from the
 * device class string after DeviceClass.fromApiValue parses it. The description joins the device
 * name with a formatted last-login date when one is present. buildLastLoginText depends on
 * buildDeviceName to add the separator, so the two must change together.
 */
package at.ixvalor.android.feature.account.security.trusteddevices

import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.account.AccountIconIds
import at.ixvalor.android.feature.account.security.SecurityApi
import at.ixvalor.android.feature.account.security.SecurityApi.DeviceClass
import at.ixvalor.android.feature.account.security.trusteddevices.TrustedDevicesViewModel.DeviceUiModel
import icons.IconRes
import app.resources2.ResourceIds

import java.util.Date

internal class DeviceUiMapper {

    /**
     * Only the first device in the list is shown, and null or empty input gives null instead of a
     * model.
     */
    fun mapPushDevice(devices: List<SecurityApi.Device>?): DeviceUiModel? {
        if (devices.isNullOrEmpty()) return null
        val device = devices.first()
        return DeviceUiModel(
            icon = mapDeviceClassIcon(device.deviceClass),
            titleTextResource = mapDeviceClassLabel(device.deviceClass),
            descriptionTextResource = buildLastLoginText(device)
        )
    }

    /**
     * Null input stays null while an empty list maps to an empty list, so ViewData keeps "not
     * provided" apart from "none".
     */
    fun mapTrustedDevices(devices: List<SecurityApi.Device>?): List<DeviceUiModel>? {
        if (devices == null) return null
        return devices.map { device ->
            DeviceUiModel(
                icon = mapDeviceClassIcon(device.deviceClass),
                titleTextResource = mapDeviceClassLabel(device.deviceClass),
                descriptionTextResource = buildLastLoginText(device)
            )
        }.toList()
    }

    /**
     * The icon groups differ from the label groups: plain MOBILE, CONSOLE and any unparsed value
     * get the default icon, even though MOBILE still gets the mobile label.
     */
    private fun mapDeviceClassIcon(deviceClass: String?): Int {
        return when (DeviceClass.fromApiValue(deviceClass)) {
            DeviceClass.DESKTOP,
            DeviceClass.DESKTOP_LINUX,
            DeviceClass.DESKTOP_WINDOWS -> AccountIconIds.iconTertiary

            DeviceClass.MOBILE_ANDROID -> AccountIconIds.iconPrimary

            DeviceClass.DESKTOP_MACOS,
            DeviceClass.MOBILE_IOS -> AccountIconIds.iconSecondary

            else -> IconRes.icDeviceDefault
        }
    }

    /**
     * Every mobile and desktop variant shares its generic label, CONSOLE has its own, and anything
     * else, including a null class, reads as unknown.
     */
    private fun mapDeviceClassLabel(deviceClass: String?): TextResource {
        return when (DeviceClass.fromApiValue(deviceClass)) {
            DeviceClass.MOBILE, DeviceClass.MOBILE_IOS, DeviceClass.MOBILE_ANDROID -> TextResource.IdTextResource(ResourceIds.txtDeviceMobile)
            DeviceClass.DESKTOP, DeviceClass.DESKTOP_WINDOWS, DeviceClass.DESKTOP_LINUX, DeviceClass.DESKTOP_MACOS -> TextResource.IdTextResource(ResourceIds.txtDeviceDesktop)
            DeviceClass.CONSOLE -> TextResource.IdTextResource(ResourceIds.txtDeviceConsole)
            else -> TextResource.IdTextResource(ResourceIds.txtDeviceUnknown)
        }
    }

    /**
     * Example: name "Pixel" with lastLogin set gives txtDeviceLastLogin with arguments ["Pixel, ",
     * date]. Without lastLogin, only the name resource is returned and no date text is built.
     */
    private fun buildLastLoginText(device: SecurityApi.Device): TextResource {
        val label = buildDeviceName(device)

        if (device.lastLogin == null) {
            return label
        }

        // lastLogin has already been checked for null above, so it can go straight into the Date
        // constructor.
        val formattedDate = TextResource.DateTextResource(
            date = Date(device.lastLogin),
            formatter = TextResource.DateTextResource.Formatter.DEFAULT_ANDROID
        )

        return TextResource.IdTextResource(ResourceIds.txtDeviceLastLogin, listOf(label, formattedDate))
    }

    private fun buildDeviceName(device: SecurityApi.Device): TextResource {
        // A missing or empty name falls back to DEFAULT whatever lastLogin holds, so no separator
        // comes before the date in that case.
        if (device.deviceName.isNullOrEmpty()) {
            return TextResource.IdTextResource.DEFAULT
        }
        // The name is followed by the last-login date when one is known
        return if (device.lastLogin == null) {
            TextResource.SimpleTextResource(device.deviceName)
        } else {
            TextResource.SimpleTextResource("${device.deviceName}, ")
        }
    }
}
