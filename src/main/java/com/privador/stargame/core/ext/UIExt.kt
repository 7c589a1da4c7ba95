/*
 * Declares an empty class with no members or behavior.
 */
package com.privador.stargame.core.ext

class UIExt
