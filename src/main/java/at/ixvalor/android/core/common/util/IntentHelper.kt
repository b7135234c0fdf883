package at.ixvalor.android.core.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.text.HtmlCompat

/**
 * Helper object for handling intents.
 *
 * The intent creation is divided into two main parts:
 * - public intent creation methods that are exposed to other parts of the application
 * - 'inner' intent creation methods that are used internally to create the initial intent objects
 */
object IntentHelper {
    /**
     * Creates an intent to open the application settings screen.
     */
    private fun createAppSettingsIntent(context: Context) = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The "package" URI points the details screen at this app.
        data = Uri.fromParts("package", context.packageName, null)
    }

    /**
     * Creates an intent to send an email.
     */
    private fun createEmailIntent(email: String, subject: String, chooser: String): Intent {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with a "mailto:" URI limits the choice to email apps. The recipient
            // goes in EXTRA_EMAIL, which must be an array.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }

        return Intent.createChooser(intent, chooser)
    }

    /**
     * Creates an intent to open a map to a given location.
     */
    private fun createMapIntent(latitude: Double, longitude: Double): Intent {
        // %s formats each Double with toString, so the decimal point stays '.' in every locale.
        // For example, 48.2 and 16.37 give "daddr=48.2,16.37".
        val uri = String.format("http://maps.google.com/maps?daddr=%1\$s,%2\$s", latitude, longitude)
        return Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    }

    /**
     * Creates an intent to share an image.
     */
    private fun createImageShareIntent(imageUri: Uri, chooser: String?): Intent {
        val shareIntent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, imageUri)
        }

        // A null title is allowed here and shows the system default.
        return Intent.createChooser(shareIntent, chooser)
    }

    /**
     * Creates an intent to open a URL in a web browser.
     */
    private fun createBrowseIntent(url: String): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            // HTML entities are decoded before parsing, so "a?x=1&amp;y=2" becomes "a?x=1&y=2".
            data = Uri.parse(HtmlCompat.fromHtml(url, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
        }
    }

    /**
     * Creates an intent to open the app store page for a given package.
     */
    fun createStoreIntent(appPackageName: String): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
        }
    }

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        // The BROWSABLE category restricts the handlers to activities that can be opened from a
        // link.
        createBrowseIntent(url)
            .apply { addCategory(Intent.CATEGORY_BROWSABLE) }
            .also { startIntent(context, it) }
    }

    private fun startIntent(context: Context, intent: Intent) {
        // Only ActivityNotFoundException is caught and logged; any other exception from
        // startActivity still propagates.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logging.Logger.logException(e)
        }
    }

    /**
     * Helper function to check if a package is installed on the device.
     */
    fun isPackageInstalled(context: Context, packageName: String?): Boolean {
        return try {
            // The PackageInfoFlags overload exists from TIRAMISU (API 33) onward; older devices
            // need the int-flag version.
            val packageInfo = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // A null packageName throws here and ends in false, as does a package that is not
                // installed.
                context.packageManager.getPackageInfo(packageName!!, 0)
            } else {
                context.packageManager.getPackageInfo(
                    packageName!!,
                    PackageManager.PackageInfoFlags.of(0),
                )
            }
            packageInfo != null
        } catch (error: Exception) {
            false
        }
    }

    /**
     * Opens the application settings screen.
     */
    fun openAppSettings(context: Context) {
        startIntent(context, createAppSettingsIntent(context))
    }

    /**
     * Opens the device's security settings screen.
     */
    fun openSecuritySettings(context: Context) {
        startIntent(context, Intent(Settings.ACTION_SECURITY_SETTINGS))
    }

    /**
     * Sends an email.
     */
    fun sendEmail(context: Context, email: String, subject: String, chooserTitle: String) {
        startIntent(context, createEmailIntent(email, subject, chooserTitle))
    }

    /**
     * Opens a map to a given location.
     */
    fun openMap(context: Context, latitude: Double, longitude: Double) {
        startIntent(context, createMapIntent(latitude, longitude))
    }

    /**
     * Opens the app store page for the current application.
     */
    fun rateApp(context: Context) {
        val new = context.packageName
        startIntent(context, createStoreIntent(new!!))
    }

    /**
     * Shares an image.
     */
    fun shareImage(context: Context, imageUri: Uri, chooserTitle: String? = null) {
        startIntent(context, createImageShareIntent(imageUri, chooserTitle))
    }

    /**
     * Shares a PDF file.
     */
    fun sharePdf(context: Context, fileUri: Uri, chooserTitle: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, fileUri)
            // The read grant lets the receiving app open the content URI. createChooser carries
            // the grant over to the chooser intent.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startIntent(context, Intent.createChooser(intent, chooserTitle))
    }
}
