/*
 * A fresh install must end on LanguageActivity, and the screenshot is saved before that check
 * runs. A run that lands on another screen therefore still leaves a picture of where it stopped.
 */
package bravevel.student

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the backend stand-in, then the app as a phone starts it (the manifest's application and
 * launcher), the looper run until the splash moves on; it prints the screen reached and writes a PNG
 * of it to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val splash = AppRun.launch()
        val screen = AppRun.next(splash, 30)
        // The activity can exist before its views hold any text, so printing waits until at least
        // one text shows.
        AppRun.waitUntil { AppRun.texts(screen).isNotEmpty() }
        println("Screen reached: ${screen.javaClass.name}")
        AppRun.texts(screen).forEach { println("  $it") }
        val root = screen.window.decorView
        // The bitmap takes the decor view's current width and height; createBitmap throws if
        // either of them is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE) // the window background a phone shows behind the views
        root.draw(canvas)
        File("target/screenshots").mkdirs()
        File("target/screenshots/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        check(screen is LanguageActivity) { "a new install reaches the language screen, not ${screen.javaClass.name}" }
    }
}
