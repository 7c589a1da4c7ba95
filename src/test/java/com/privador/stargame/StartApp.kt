package com.privador.stargame

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README): `mvn -B test -Dtest=StartApp` starts the backend replacement, points
 * CoreApp.baseUrl at it, launches the manifest's launcher activity with StarApp, runs the main
 * looper for a few seconds, prints each screen reached and saves its screenshot under
 * target/screens/. Its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()

    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()

    /** Draws the screen and the dialogs shown over it, centred, into target/screens/. */
    private fun shoot(screen: Activity, n: Int) {
        val root = screen.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
            val v: View = it.window!!.decorView
            canvas.save()
            canvas.translate((root.width - v.width) / 2f, (root.height - v.height) / 2f)
            v.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/$n-${screen.javaClass.simpleName}.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen $n: ${screen.javaClass.name} -> $file")
    }

    @Test
    fun start() {
        TestBackend.use()
        var next: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val screens = ArrayList<Activity>()
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            // Each screen is shot as it was when the next one opened; the last at the end.
            next?.let { screens.lastOrNull()?.let { s -> shoot(s, screens.size) }; screens += launch(it) }
            runLooperUntil(100) { false }
            next = shadowOf(app).nextStartedActivity
        }
        shoot(screens.last(), screens.size)
    }
}
