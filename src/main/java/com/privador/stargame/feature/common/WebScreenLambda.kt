/*
 * Holds one MutableState and acts as a one-argument function whose behaviour kind selects. Kind 0
 * builds a full-size HWebView whose title callback writes each non-null title into the state. Kind
 * 1 stores the string argument cut to 10 characters, and any other kind cuts it to 20.
 */
package com.privador.stargame.feature.common

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import com.privador.stargame.core.base.web.HWebView
import com.privador.stargame.core.base.web.HWebView.HWebViewListener

class WebScreenLambda(
  val state: MutableState<String>,
  val kind: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      // Kinds 0 and other kinds cast the argument unchecked, so a wrong argument type throws
      // ClassCastException.
      val context = p1 as Context
      HWebView(context).apply {
      layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT)
      this.mListener = object : HWebViewListener{
      override fun onTitleReceived(title: String?) {
      if (title != null) {
      state.value =  title
      }}}}
    }
    1 -> {
      val url = p1 as String
      // A 15-character string is stored as its first 10 characters here, but stored whole by the
      // last branch, which cuts only above 20.
      if (url.length > 10) {  state.value =  url.substring(0, 10) } else {
        state.value =  url
      }
    }
    else -> {
      val url = p1 as String
      if (url.length > 20) {   state.value =  url.substring(0, 20) } else {
       state.value = url
      }}
  }
}
