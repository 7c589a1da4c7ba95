package com.privador.stargame.core.base.web

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The thin progress line HWebView lays across the top of its page: it spans currentFraction of
 * screenWidth, lineHeight tall in lineColor, and hides once the page has fully loaded.
 * startCallback runs when a load begins, progressCallback with every progress value.
 */
class LineIndicator(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {
    var screenWidth = 0
    var currentWidth = 0
    var currentFraction = 0f
    var startCallback: () -> Unit = {}
    var progressCallback: (Int) -> Unit = {}
    var paint = Paint()
    var lineColor = 0
    var lineHeight = 0

    fun setProgress(progress: Int) {
        // A load begins when the line is empty or the previous load had finished.
        if (progress < 100 && (currentFraction == 0f || currentFraction >= 1f)) startCallback()
        currentFraction = progress.coerceIn(0, 100) / 100f
        currentWidth = (screenWidth * currentFraction).toInt()
        visibility = if (progress < 100) VISIBLE else GONE
        progressCallback(progress)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, currentWidth.toFloat(), lineHeight.toFloat(), paint)
    }
}
