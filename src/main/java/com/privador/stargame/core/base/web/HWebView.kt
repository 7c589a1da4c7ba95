/*
 * Wraps WebView so that it draws a thin progress line and applies fixed settings. It forwards the
 * page title to a listener, keeps every navigation inside itself, and cancels loads that hit SSL
 * errors. All setup happens in init and is skipped in the layout editor. Progress flows from the
 * chrome client into the indicator, and titles go to mListener. Detaching from the window clears
 * the view and destroys it.
 */
package com.privador.stargame.core.base.web

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.privador.stargame.core.util.log.LogUtil
import com.jalnebex.APP.R

/**
 * The suppression is needed because init turns on JavaScript.
 */
@SuppressLint("SetJavaScriptEnabled")
open class HWebView @JvmOverloads constructor(
    context: Context
) : WebView(context, null) {

    interface HWebViewListener {
        fun onTitleReceived(title: String?)
    }

    /**
     * Set by the host; while it is null, titles are dropped.
     */
    var mListener: HWebViewListener? = null
    /**
     * Stays null in the layout editor, so the progress call below uses ?. to reach it.
     */
    private var indicator: LineIndicator? = null

    init {
        // isInEditMode is true in the IDE layout preview, where settings and clients are also left
        // at their defaults.
        if (!isInEditMode) {
            // 初始化进度指示器
            indicator=LineIndicator(context,null,0).apply {
                screenWidth=0
                currentWidth=0
                currentFraction=0f
                startCallback=object : () -> Unit {
                    override fun invoke() {

                    }
                }
                progressCallback=object : (Int) -> Unit{
                    override fun invoke(kind: Int) {

                    }
                }
                paint = Paint()
                lineColor = ContextCompat.getColor(context, R.color.web_indicator)
                paint.isAntiAlias = true
                paint.color = lineColor
                paint.isDither = true
                paint.strokeCap = Paint.Cap.SQUARE
                // Uses the full display width in pixels, not this view's width, and replaces the 0
                // set above.
                screenWidth = context.resources.displayMetrics.widthPixels
                // Rounds 3 dp to whole pixels: at density 2.75, 3 × 2.75 + 0.5 = 8.75, which
                // truncates to 8.
                lineHeight = (3.0f * context.resources.displayMetrics.density + 0.5f).toInt()
            }
            // The indicator is a child view as wide as the parent and lineHeight tall.
            addView(indicator, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                indicator!!.lineHeight
            ))

            // WebSettings 配置
            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                // LOAD_NO_CACHE sends every request to the network and ignores cached responses.
                cacheMode = WebSettings.LOAD_NO_CACHE
                domStorageEnabled = true
                allowFileAccess = true
                mediaPlaybackRequiresUserGesture = false
                setSupportZoom(false)
                builtInZoomControls = false
                displayZoomControls = false
                useWideViewPort = false
                allowFileAccess = true
                allowContentAccess = true

                // These keep scripts in file-scheme pages from reading other files or reaching
                // other origins, even though plain file access stays on.
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
            }

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // newProgress runs from 0 to 100 and drives the indicator directly.
                    indicator?.setProgress(newProgress)
                    super.onProgressChanged(view, newProgress)
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // 不选择文件，直接消费该请求
                    mListener?.let { }
                    // Returning true claims the request, and since filePathCallback is never
                    // called here, the page receives no file.
                    return true
                }

                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    mListener?.onTitleReceived(title)
                }
            }

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // onPageFinished can fire before the load is complete, so progress is checked
                    // for 100.
                    if (view?.progress == 100) {
                        mListener?.let { }
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Only failures of the main document pass this check; errors on subresources
                    // such as images do not.
                    if (request?.isForMainFrame == true) {
                        mListener?.let {}
                    }
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                    // 证书校验失败时取消加载
                    handler.cancel()
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    LogUtil.log("webView shouldOverrideUrlLoading", "url: $url")
                    // Reloading the URL here and returning true keeps the navigation in this view
                    // rather than handing it to another app.
                    view.loadUrl(url)
                    return true
                }
            }
        }
    }


    /**
     * Final, so subclasses cannot skip the teardown. After destroy, this view cannot be used
     * again.
     */
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清理资源
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        clearHistory()
        destroy()
    }
}
