/*
 * Has no assertions; its only output is the PNG and the printed path. The rule holds all the
 * state: it may sign in first, then launches with an optional link, and the loop keeps letting
 * Compose go idle until the deadline before the window is drawn.
 */
package ru.garrorel.cc3

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.garrorel.cc3.testing.AppRule

/**
 * The README's start command: App and MainActivity under Robolectric against the backend replacement.
 * With -Dstart.signedIn=true the seeded member is signed in first. Saves what the screen shows to
 * target/screenshot.png once the app has settled (-Dstart.seconds, default 5).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val app = AppRule()

    @Test
    fun start() {
        // toBoolean on a missing property gives false, so by default the app starts signed out.
        if (System.getProperty("start.signedIn").toBoolean()) app.signIn()
        val scenario = app.launch(System.getProperty("start.link"))
        // The deadline is in milliseconds: with no start.seconds property it is now plus 1000 × 5
        // = 5000, and a non-numeric value makes toLong throw.
        val until = System.currentTimeMillis() + 1000L * (System.getProperty("start.seconds")?.toLong() ?: 5L)
        while (System.currentTimeMillis() < until) {
            app.compose.waitForIdle()
            Thread.sleep(100)
        }
        lateinit var bitmap: Bitmap
        scenario.onActivity {
            val view = it.window.decorView
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
        }
        val file = File("target/screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
