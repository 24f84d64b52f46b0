package com.zalterex.retailer

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.zalterex.retailer.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the stub API server on 127.0.0.1:8089, launches the
 * launcher activity under Robolectric, follows the activities it starts, lets the network
 * answer, and saves a PNG of the top activity's screen (path: -Dstart.png, printed).
 * Not a test: surefire runs it only with -Pstart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
class StartApp {

    @Test
    fun start() {
        TestServer.server
        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        repeat(5) {
            settle(1_500)
            val next = shadowApp.nextStartedActivity ?: return@repeat
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup().get()
        }
        settle(2_000)
        val out = File(System.getProperty("start.png") ?: "target/start-screen.png").absoluteFile
        out.parentFile.mkdirs()
        val view = activity.window.decorView
        if (view.width == 0 || view.height == 0) {
            val dm = activity.resources.displayMetrics
            view.measure(
                View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, dm.widthPixels, dm.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.err.println("START: ${activity.javaClass.name} is on screen; PNG saved to $out")
    }

    /** Runs the main looper for about [ms] ms so background calls can post their answers. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
