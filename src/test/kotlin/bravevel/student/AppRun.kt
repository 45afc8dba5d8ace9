/*
 * Shared test harness. It starts the app's test server once, drives activities through Robolectric
 * controllers, waits by pumping the main looper, and calls the server over HTTP to prepare state
 * the way another client would. launch, start and next build activities from real intents and
 * remember each controller so that backTo can replay a pause and resume on the same instance.
 * signedInUser registers a user and stores the token and id where the app reads them, so it must
 * run before the app is launched.
 */
package bravevel.student

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bravevel.server.StandIn
import bravevel.student.util.Preferences
import bravevel.student.view.sub.PopupDialogAskUserAction
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The host's part in the tests: the backend stand-in on loopback (the app's two address settings point
 * at it), the app started through its manifest's launcher as a phone starts it, and the main looper run
 * while the app waits for the network.
 */
object AppRun {
    /**
     * Being lazy, the first read starts the server and sets both system properties. launch reads
     * it first, so the addresses are in place before any app code runs.
     */
    val server: StandIn by lazy {
        StandIn.start(0, 0).also {
            System.setProperty("bravevel.baseUrl", it.baseUrl())
            System.setProperty("bravevel.socketUrl", it.socketUrl())
        }
    }

    /** Runs the main looper until done() holds, failing after the given seconds. */
    fun waitUntil(seconds: Long = 15, what: String = "the app", done: () -> Boolean) {
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
        while (!done()) {
            // done() is tested before each round, so a condition that already holds returns
            // without running the looper at all. When the deadline passes, the check fails with
            // the label given in what.
            check(System.nanoTime() < deadline) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            // The short sleep between looper runs gives background threads, such as network
            // replies, time to post their work.
            Thread.sleep(10)
        }
    }

    /** Starts the launcher activity that the manifest names, as the phone's launcher does. */
    fun launch(): Activity {
        // Read only for its side effect: it makes sure the server is running and the URL
        // properties are set before the app starts.
        server
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return start(intent)
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume. The controller is kept so
        // that later lifecycle calls reach this same instance.
        return Robolectric.buildActivity(type, intent).setup().also { controllers[it.get()] = it }.get()
    }

    /**
     * Weak keys let finished activities be collected. backTo on an activity not started through
     * start() throws on the !!.
     */
    private val controllers = java.util.WeakHashMap<Activity, org.robolectric.android.controller.ActivityController<Activity>>()

    /** The screen comes to the front again, as when the one opened over it closes: onPause, then onResume. */
    fun backTo(activity: Activity) {
        controllers[activity]!!.pause().resume()
    }

    /** Waits for the activity to start another one, then starts that one and returns it. */
    fun next(from: Activity, seconds: Long = 15): Activity {
        var intent: Intent? = null
        waitUntil(seconds, "${from.javaClass.simpleName} to open a screen") {
            // nextStartedActivity removes the intent from Robolectric's queue, so each screen
            // started by the app is taken only once.
            intent = shadowOf(from).nextStartedActivity
            intent != null
        }
        return start(intent!!)
    }

    /** The texts a person sees on the activity's window, in order. */
    fun texts(activity: Activity): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            // A view that is not shown is skipped together with its whole subtree. The order is
            // depth-first, as the views sit in the layout.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /**
     * Calls the stand-in directly, as another program would (the teacher app, or a test preparing
     * state): a POST of the form fields under api/v1/ or at a test/ path; returns the answer as a map.
     */
    fun call(path: String, token: String = "", fields: Map<String, Any> = emptyMap()): Map<String, Any?> {
        val form = FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v.toString()) } }.build()
        // The base URL ends in api/v1/. A test/ path is placed at the server root instead, so
        // test/set-balance goes to the root plus test/set-balance, while users/register goes to
        // the base plus users/register.
        val url = if (path.startsWith("test/")) server.baseUrl().removeSuffix("api/v1/") + path else server.baseUrl() + path
        val request = Request.Builder().url(url).post(form).apply { if (token.isNotEmpty()) header("Authorization", "Bearer $token") }.build()
        OkHttpClient().newCall(request).execute().use {
            @Suppress("UNCHECKED_CAST")
            return Gson().fromJson(it.body()!!.string(), Map::class.java) as Map<String, Any?>
        }
    }

    /**
     * A registered user, signed in on this device as a sign-in leaves it (the API token and the user id
     * stored), with the first learning path unless told otherwise. Returns the API token.
     */
    fun signedInUser(phone: String, name: String = "Student", withPath: Boolean = true): String {
        // The same number is sent twice: once in full, and once with the calling code removed.
        val answer = call("users/register", fields = mapOf("name" to name, "full_mobile_number" to phone, "calling_code" to "+966", "phone" to phone.removePrefix("+966")))
        val token = answer["token"] as String
        if (withPath) call("users/update-learning-path", token, mapOf("learning_path" to "1"))
        // The token and user id are stored in the app's preferences as a sign-in leaves them, so
        // the app launched afterwards finds a signed-in user.
        Preferences.getInstance().saveAPIToken(token)
        @Suppress("UNCHECKED_CAST")
        Preferences.getInstance().saveUserID((answer["user"] as Map<String, Any?>)["id"].toString())
        return token
    }
}

/** The question or message popup (PopupDialogAskUserAction) the activity shows now, or null. */
internal fun popup(activity: Activity): PopupDialogAskUserAction? =
    (activity as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<PopupDialogAskUserAction>().lastOrNull { it.isAdded }
