package cn.ralsavo.ampere

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shopify.buy3.GraphCall
import com.shopify.buy3.GraphError
import com.shopify.buy3.GraphResponse
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Test helpers that play the host's part: start what the app asks to start, let time pass, show what a screen shows.
 */
object Screens {

    /** Starts the activity an intent names, as the system would, and brings it to resumed. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val clazz = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() drives the activity through create, start, postCreate, resume and visible, so it
        // is laid out when returned.
        return Robolectric.buildActivity(clazz, intent).setup().get()
    }

    /** Lets [seconds] of main-thread time pass. */
    fun idle(seconds: Long = 0) {
        // idleFor advances the clock and runs tasks due within the span. The idle() after it runs
        // what those tasks posted for now. With the default 0, only what is already due runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next activity the app asked to start, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Runs [action], then starts and returns the activity it asked for. */
    fun follow(action: () -> Unit): Activity {
        action()
        idle()
        return start(nextStarted() ?: error("no activity was started"))
    }

    /** Lets main-looper time pass (and the app's own threads run) until [done] holds. */
    fun waitFor(done: () -> Boolean) {
        // Gives up after 300 rounds: 15 s of looper time in 50 ms steps and about 3 s of real
        // sleep.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            // The real sleep lets the app's own threads, such as network calls, move on. Looper
            // time alone does not advance them.
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /** Runs a store call and waits for its answer. */
    fun <T> call(run: (GraphCall.Callback<T>) -> Unit): GraphResponse<T> {
        var result: GraphResponse<T>? = null
        run(object : GraphCall.Callback<T> {
            override fun onResponse(response: GraphResponse<T>) { result = response }
            override fun onFailure(error: GraphError) = throw error
        })
        // The answer can come from another thread, so it is polled instead of read right after
        // enqueue.
        waitFor { result != null }
        return result!!
    }

    /** The rows a list of a screen shows, once the screen is laid out. */
    fun rows(screen: Activity, list: Int): List<View> {
        val d = screen.window.decorView
        // Measures and lays out at the decor view's current size, so the RecyclerView binds the
        // rows that fit. Before this, childCount can be 0.
        d.measure(View.MeasureSpec.makeMeasureSpec(d.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(d.height, View.MeasureSpec.EXACTLY))
        d.layout(0, 0, d.width, d.height)
        val rv = screen.findViewById<RecyclerView>(list)
        // Only attached children are returned. Rows outside the visible area are not in the list.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** The texts of the visible TextViews of a screen, in layout order. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // A hidden parent skips its whole subtree, so texts under a GONE or INVISIBLE group
            // never appear.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Draws a screen into target/screens/NAME.png (meaningful under native graphics). */
    fun png(activity: Activity, name: String): File {
        val view = activity.window.decorView
        // createBitmap throws on a zero size, which a view that was never laid out has, so each
        // side is at least 1.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        // PNG is lossless, so the quality argument has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
