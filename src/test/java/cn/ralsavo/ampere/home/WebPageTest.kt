/*
 * Opens the web screen through the ARouter route "/app/web" with a url extra. It checks that the
 * WebView loaded exactly that url and that the url also shows among the screen's texts. It then
 * checks that the back button finishes the activity.
 */
package cn.ralsavo.ampere.home

import android.view.View
import android.webkit.WebView
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.Screens
import cn.ralsavo.ampere.ui.web.WebActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @Test
    fun webPageLoadsTheGivenUrlAndCloses() {
        // The value Screens.follow returns is cast to WebActivity, so the test stops with a
        // ClassCastException if the route opens any other screen.
        val web = Screens.follow {
            ARouter.getInstance().build("/app/web").withString("url", "https://shop.example/pages/about-us").navigation()
        } as WebActivity
        assertEquals("https://shop.example/pages/about-us", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertTrue(Screens.texts(web).contains("https://shop.example/pages/about-us"))
        web.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(web.isFinishing)
    }
}
