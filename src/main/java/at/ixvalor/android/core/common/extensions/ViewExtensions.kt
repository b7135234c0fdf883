/*
 * Android view helpers: visibility toggles, a long-press menu that shows a text and copies it, a
 * progress spinner for MaterialButton, a larger touch target, hex colours, Coil image loading,
 * navigation shortcuts and RecyclerView spacing. The copy menu works in two stages: a long-click
 * listener opens the context menu, a creator builds it, and the copy item's handler writes the
 * formatted text to the clipboard. The colour setters share one parser that turns empty or
 * malformed strings into null and leaves the view unchanged.
 */
package at.ixvalor.android.core.common.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextMenu
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.TouchDelegate
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.resources2.ResourceIds
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.core.common.util.FloatValue
import at.ixvalor.android.core.common.util.InputMethodUtils
import at.ixvalor.android.core.common.util.SpacingItemDecoration
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import kotlin.math.roundToInt

private val BLACK_COLOR_RES = android.R.color.black

fun TextView.enableCopyOnLongClick() {
    // Captures the text as it is now, so later changes to the TextView are not shown in the menu
    // or copied.
    showMenuCopyOnLongClick(TextResource.SimpleTextResource(text.toString()))
}

/**
 * Function for the menu popup on long click.
 */
private fun View.createCopyMenu(
    textResource: TextResource,
    menu: ContextMenu,
    v: View,
    menuInfo: ContextMenu.ContextMenuInfo?
) {
    // Item 0 is a disabled header that only shows the text; item 1 is the copy action that
    // onCopyMenuItemClicked matches by id.
    menu.add(Menu.NONE, 0, 0, textResource.formatTextResource(context)).isEnabled = false
    menu.add(Menu.NONE, 1, 0, context.getString(ResourceIds.copy_to_clipboard))
        .setOnMenuItemClickListener { menuItem ->
            onCopyMenuItemClicked(textResource, menuItem)
        }
}

/**
 * Returns true only when the clip was set; a missing ClipboardManager or another item id gives
 * false, so the click is not consumed.
 */
private fun View.onCopyMenuItemClicked(textResource: TextResource, menuItem: MenuItem) = when (menuItem.itemId) {
    1 -> {
        ContextCompat.getSystemService(context, ClipboardManager::class.java)?.let {
            val clipData = ClipData.newPlainText(
                "",
                textResource.formatTextResource(context)
            )
            val clipboard: ClipboardManager? = ContextCompat.getSystemService(context, ClipboardManager::class.java)
            clipboard?.setPrimaryClip(clipData)

            true
        } ?: false
    }
    else -> false
}

fun MaterialButton.setButtonProgress(showProgressBar: Boolean) {
    // Uses the system display density, not the button's own context, and rounds the result to
    // whole pixels.
    val iconPaddingPx = (FloatValue.identity(16) * Resources.getSystem().displayMetrics.density).roundToInt()
    this.iconPadding = iconPaddingPx
    this.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END

    val progress: CircularProgressDrawable? = if (showProgressBar) {
        CircularProgressDrawable(this.context).apply {
            // Spinner colour follows the icon tint for the button's current drawable state, or
            // black when that state has no entry.
            setColorSchemeColors(this@setButtonProgress.iconTint.getColorForState(this@setButtonProgress.drawableState, ContextCompat.getColor(this@setButtonProgress.context, BLACK_COLOR_RES)))
            setStyle(CircularProgressDrawable.DEFAULT)
            start()
        }
    } else {
        null
    }
    // Passing false sets the icon to null, so the callback assignment below does nothing.
    this.icon = progress
    // invalidateDrawable redraws the button so each frame of the spinner shows; scheduling is left
    // empty.
    this.icon?.callback = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            this@setButtonProgress.invalidate()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        }
    }
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.accessibleTouchTarget() {
    // Posted so it runs after layout, when getHitRect returns the measured bounds instead of an
    // empty rectangle.
    post { expandHitRect() }
}

/**
 * A parent holds only one TouchDelegate, so this replaces any delegate set before on that parent,
 * including a sibling's; nothing happens when the parent is not a View.
 */
private fun View.expandHitRect() {
    // Increase the "hit rectangle"
    val hitRect = Rect().also(::getHitRect)
    // Example at density 2: the minimum is 96px, and a 30px-high view gives diff 33, so top and
    // bottom each move 34px, making it 98px high.
    val minTouchTarget: Float = context.dpToPx(48)

    val heightDiff = minTouchTarget - hitRect.height().toFloat()
    if (minTouchTarget > hitRect.height()) {
        val diff = (heightDiff / 2).toInt()
        hitRect.top -= (diff + 1)
        hitRect.bottom += (diff + 1)
    }

    val widthDiff = minTouchTarget - hitRect.width().toFloat()
    if (minTouchTarget > hitRect.width()) {
        val diff = (widthDiff / 2).toInt()
        hitRect.left -= (diff + 1)
        hitRect.right += (diff + 1)
    }
    (parent as? View)?.touchDelegate = TouchDelegate(hitRect, this)
}

/**
 * Also removes the context menu creator, undoing showMenuCopyOnLongClick.
 */
fun View.clearLongClick() {
    setOnLongClickListener(null)
    isLongClickable = false
    setOnCreateContextMenuListener(null)
}

/**
 * Uses the context's display metrics, so 48dp at density 2.625 gives 126f.
 */
fun Context.dpToPx(dp: Int): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

inline fun <reified T : RecyclerView.Adapter<*>> RecyclerView.getTypedAdapter(): T? = adapter as? T

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun ImageView.loadImage(url: String?, builder: (ImageRequest.Builder) -> Unit) {
    // A null or empty URL returns before any request, so the image already shown stays.
    if (url.isNullOrEmpty()) return
    val loader = Coil.imageLoader(context)
    // The caller's builder runs after data and target are set, so it can add options or override
    // them.
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .apply(builder)
        .build()
    loader.enqueue(request)
}

/**
 * Sets the OnLongClickListener for the view so that a long click opens a context menu
 * showing the text and offering to copy it to the clipboard.
 * @param [textResource] Text resource that will be copied
 */
fun View.showMenuCopyOnLongClick(textResource: TextResource) {
    setOnLongClickListener {
        showMenuOnLongClick()
    }
    setOnCreateContextMenuListener { menu, view, menuInfo ->
        createCopyMenu(textResource, menu, view, menuInfo)
    }
}

/**
 * Returning true consumes the long click once the menu is open.
 */
private fun View.showMenuOnLongClick(): Boolean {
    showContextMenu()
    return true
}

fun View.navigateToId(@IdRes resId: Int, argBundle: Bundle?) {
    // findNavController throws IllegalStateException when the view is outside a navigation host;
    // navigateToRoute and navigateUp below rely on it too.
    findNavController().navigate(resId, argBundle)
}

/**
 * Extension for a View to navigate to a route.
 */
@Suppress("kotlin:S107")
fun View.navigateToRoute(route: String, navOptions: NavOptions? = null, navigatorExtras: Navigator.Extras? = null) {
    findNavController().navigate(route, navOptions, navigatorExtras)
}

private fun String?.parseColorOrNull() = takeIf { !this.isNullOrEmpty() }?.let {
    try {
        // Color.parseColor throws IllegalArgumentException on unknown formats; that case and null
        // or empty input give null.
        Color.parseColor(it)
    } catch (ex: IllegalArgumentException) {
        null
    }
}

fun View.navigateUp() = findNavController().navigateUp()

fun MaterialCardView.setCardColor(hexColor: String?) {
    hexColor.parseColorOrNull()?.let(::setCardBackgroundColor)
}

fun TextView.setDefaultImeOptions() {
    imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
    setOnEditorActionListener { v, actionId, ev -> onDoneEditorAction(v, actionId, ev) }
}

private fun TextView.onDoneEditorAction(v: TextView, actionId: Int, ev: KeyEvent?): Boolean {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
        InputMethodUtils.hideKeyboardAndClearFocus(this)
    }
    // Returns false so the default editor-action handling still runs after the keyboard is hidden
    // on Done.
    return false
}

fun TextView.setHtmlText(htmlString: String) {
    text = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Sets the text color parsed from a color string
 * @param [color] is a string with a hex value eg "#FF0000"
 */
fun TextView.setTextColor(color: String?) {
    color.parseColorOrNull()?.let(::setTextColor)
}

/**
 * Sets the tint color to the given image button
 * @param [color] is a string with a hex value eg "#FF0000"
 */
fun ImageButton.setTintColor(color: String?) {
    color.parseColorOrNull()?.let {
        imageTintMode = PorterDuff.Mode.SRC_ATOP
        imageTintList = ColorStateList.valueOf(it)
    }
}

fun RecyclerView.setListSpacing(
    spacingInDp: Int?
) {
    // Each call sets a new vertical layout manager but adds another SpacingItemDecoration, so
    // repeated calls stack spacing.
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    spacingInDp?.let {
        val spacingInPixels = context.dpToPx(it).toInt()
        addItemDecoration(SpacingItemDecoration(spacingInPixels))
    }
}
