/*
 * Computes the screen width in dp as the pixel width divided by the display density.
 */
package com.privador.stargame.core.util

import android.content.Context

object ViewUtil {
	fun screenWidthDp(context: Context): Float {
		context.resources.displayMetrics.apply {
			return widthPixels / density
		}
	}
}
