/*
 * Captures Map<String, Any?> as a full generic type for Gson.
 */
package com.privador.stargame.core.cache

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, Any?>>()
