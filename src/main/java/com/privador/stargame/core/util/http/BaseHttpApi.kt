/*
 * Declares an empty abstract base class that NetworkApi extends.
 */
package com.privador.stargame.core.util.http

abstract class BaseHttpApi
