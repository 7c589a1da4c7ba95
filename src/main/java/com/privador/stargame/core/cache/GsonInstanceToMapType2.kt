package com.privador.stargame.core.cache

import com.google.gson.reflect.TypeToken

/**
 * Same type as GsonInstanceToMapType1; either token gives the same Map<String, Any?>.
 */
class GsonInstanceToMapType2 : TypeToken<Map<String, Any?>>()
