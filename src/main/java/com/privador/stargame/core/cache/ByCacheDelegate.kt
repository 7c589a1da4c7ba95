/*
 * Property delegate that stores a Kotlin property in the CacheUtil storage, using the property's
 * name as the key. Reads pick an accessor from typeRef and pass either defaultValue or the type's
 * zero. Writes pick an accessor from the runtime type of the value. Only String, Int, Float, Long
 * and Boolean are handled, and any other type throws IllegalArgumentException.
 */
package com.privador.stargame.core.cache

import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * typeRef must name the same class as T, or the cast on read fails at the call site.
 */
class ByCacheDelegate<T : Any>(
    private val typeRef: KClass<T>,
    private val defaultValue: T? = null
) {
    /**
     * The when yields Any, which is cast to T without a check.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): T = when {
        defaultValue != null -> when {
            // A null from f becomes an empty string, so String reads never return null.
            typeRef == String::class -> CacheUtil.getStorage().f(property.name, defaultValue as String) ?: ""
            typeRef == Int::class -> CacheUtil.getStorage().c(defaultValue as Int, property.name)
            typeRef == Float::class -> CacheUtil.getStorage().b(defaultValue as Float, property.name)
            typeRef == Long::class -> CacheUtil.getStorage().d(defaultValue as Long, property.name)
            typeRef == Boolean::class -> CacheUtil.getStorage().a(property.name, defaultValue as Boolean)
            else -> throw IllegalArgumentException("ByCacheDelegate Unsupported type.")
        }
        else -> when {
            typeRef == String::class -> CacheUtil.getStorage().f(property.name, "") ?: ""
            // Without a default, reads fall back to 0, 0f, 0L, false, or an empty string for
            // String.
            typeRef == Int::class -> CacheUtil.getStorage().c(0, property.name)
            typeRef == Float::class -> CacheUtil.getStorage().b(0f, property.name)
            typeRef == Long::class -> CacheUtil.getStorage().d(0L, property.name)
            typeRef == Boolean::class -> CacheUtil.getStorage().a(property.name, false)
            else -> throw IllegalArgumentException("ByCacheDelegate Unsupported type.")
        }
    } as T

    /**
     * Dispatch goes by the runtime type of value, not typeRef.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        when {
            // Keys are only property.name, so same-named delegated properties in different classes
            // share one stored value.
            value is String -> CacheUtil.getStorage().k(property.name, value)
            value is Int -> CacheUtil.getStorage().i(value, property.name)
            value is Float -> CacheUtil.getStorage().h(value, property.name)
            value is Long -> CacheUtil.getStorage().j(value, property.name)
            value is Boolean -> CacheUtil.getStorage().l(property.name, value)
            else -> {
                throw IllegalArgumentException("Unsupported type.")
            }
        }
    }

}
