/*
 * The steps of a user playing the app under Robolectric, shared by the tests that go through its screens: wait for the
 * screen to follow, find a shown view by its text or id, tap, touch, type, open a dashboard tab and log in as anna.
 */
package at.ixvalor.android

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import at.ixvalor.android.main.MainActivity
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Lets the stand-in answer and the screen follow, with the looper's clock in step with real time; fails after [millis]. */
fun runUntil(what: String = "the screen", millis: Long = 20_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!done()) {
        check(System.currentTimeMillis() < end) {
            val texts = mutableListOf<CharSequence>()
            find { if (it is TextView && it.text.isNotEmpty()) texts += it.text; false }
            "timed out waiting for $what on " + texts.joinToString(" | ")
        }
        Thread.sleep(50)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/** Runs the main looper's tasks as they come (its clock jumping to each) until [done] holds, for up to [millis]. */
fun runTasksUntil(millis: Long = 20_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < end) {
        if (shadowOf(getMainLooper()).isIdle) Thread.sleep(10) else shadowOf(getMainLooper()).runOneTask()
    }
}

/** The first shown view that matches, in the newest window first (a bottom sheet over the activity). */
fun find(match: (View) -> Boolean): View? {
    fun inTree(view: View): View? = when {
        !view.isShown -> null
        match(view) -> view
        else -> (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { inTree(group.getChildAt(it)) } }
    }
    val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
    return ReflectionHelpers.getField<List<View>>(global, "mViews").reversed().firstNotNullOfOrNull { inTree(it) }
}

fun text(text: String) = find { it is TextView && it.text.toString() == text }
fun id(id: Int) = find { it.id == id }
fun shows(text: String) = runUntil(text) { text(text) != null }

/** Lets the looper's clock run on as long (the app drops a second tap within 600 ms of another). */
fun pause(millis: Long = 700) {
    val end = System.currentTimeMillis() + millis
    runUntil("a pause") { System.currentTimeMillis() > end }
}

/** Taps the view once it shows enabled, or the nearest clickable view holding it, past the click debounce. */
fun tap(what: String, find: () -> View?) {
    runUntil(what) { find()?.isEnabled == true }
    pause()
    var view = find()!!
    while (!view.isClickable && view.parent is View) view = view.parent as View
    view.performClick()
    pause()
}

/** A finger's tap through the window at the view's centre (as a selection tracker takes it), past the click debounce. */
fun touch(what: String, find: () -> View?) {
    runUntil(what) { find() != null }
    pause()
    val view = find()!!
    // scrolled into view first, as a user would
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    shadowOf(getMainLooper()).idle()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(60))
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, x, y, 0))
    pause()
}

fun type(id: Int, text: String) {
    runUntil("field") { id(id) != null }
    (id(id) as TextView).text = text
}

/** Opens a dashboard tab until it shows [showing]; the tabs are built again as the login's session updates arrive, so a user taps again. */
fun openTab(tab: Int, showing: String) {
    repeat(5) {
        if (text(showing) != null) return@repeat
        tap("tab") { id(tab) }
        pause(2000)
    }
    shows(showing)
}

/** Launcher, welcome, the login form as anna (or another user), then the MainActivity the welcome screen starts with the login's result. */
fun logIn(user: String = "anna", password: String = "Vienna-2025"): MainActivity {
    val welcome = StartApp.launch(StartApp.intentFor(""))
    welcome.requireViewById<View>(R.id.btn_account).performClick()
    shadowOf(getMainLooper()).idle()
    val toLogin = shadowOf(welcome).nextStartedActivity
    val login = StartApp.launchOnly(toLogin)
    login.requireViewById<TextView>(R.id.user_name).text = user
    submitLogin(welcome, toLogin, login, password)
    shadowOf(getMainLooper()).idle()
    return StartApp.launchOnly(shadowOf(welcome).nextStartedActivity) as MainActivity
}

/** Anna's (or the given) password, data consent, no biometrics; the login's result is handed back to the activity that asked for it. */
fun submitLogin(starter: Activity, request: Intent, login: Activity, password: String = "Vienna-2025") {
    login.requireViewById<TextView>(R.id.password).text = password
    tap("submit") { id(R.id.submit) }
    tap("consent") { id(R.id.left_button) }
    tap("no biometrics") { id(R.id.btn_skip) }
    runUntil("login") { login.isFinishing }
    shadowOf(starter).receiveResult(request, shadowOf(login).resultCode, shadowOf(login).resultIntent)
}
