/*
 * Declares an empty class with no members.
 */
package com.privador.stargame.feature.ad

class AdTools
