/*
 * A Gson type token that keeps the full Map<String, String> type despite erasure.
 */
package com.privador.stargame.feature.common.wechat

import com.google.gson.reflect.TypeToken

class WechatApiHandleIntentMap : TypeToken<Map<String, String>>()
