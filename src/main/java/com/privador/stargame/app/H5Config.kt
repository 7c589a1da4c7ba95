/*
 * Declares H5Config as an empty class with no members.
 */
package com.privador.stargame.app

class H5Config
