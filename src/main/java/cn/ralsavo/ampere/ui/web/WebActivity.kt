/*
 * Shows a web page in a WebView with JavaScript and DOM storage enabled. The title bar shows the
 * url extra until a page finishes loading. Without a url extra nothing is loaded.
 */
package cn.ralsavo.ampere.ui.web

import android.webkit.WebView
import android.webkit.WebViewClient
import cn.ralsavo.ampere.databinding.ActivityWebBinding
import cn.ralsavo.mvvm.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 网页：加载路由传入的 url
 */
@Route(path = "/app/web")
class WebActivity : BaseActivity<ActivityWebBinding, WebViewModel>() {

    override fun ActivityWebBinding.initView() {
        ivBack.setOnClickListener { finish() }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // The page title replaces the address once the page has loaded.
                if (!view.title.isNullOrEmpty()) tvTitle.text = view.title
            }
        }
    }

    override fun initData() {
        val url = intent.getStringExtra("url") ?: return
        mBinding.tvTitle.text = url
        mBinding.webView.loadUrl(url)
    }

    override fun initLiveDataObserve() {
    }

    override fun onDestroy() {
        // Destroying the WebView frees its page when the screen closes, and runs before the
        // activity's own teardown.
        mBinding.webView.destroy()
        super.onDestroy()
    }
}
