/*
 * Concrete AbsEnvironment subclass that adds no members of its own.
 */
package com.privador.stargame.tools.environment.factory

import com.privador.stargame.tools.environment.AbsEnvironment

class DebugEnvironment : AbsEnvironment()
