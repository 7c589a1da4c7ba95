/*
 * Adds nothing to BaseVM; it gives access to only the load and toast flows.
 */
package com.privador.stargame.core.base

class EmptyViewModel : BaseVM()
