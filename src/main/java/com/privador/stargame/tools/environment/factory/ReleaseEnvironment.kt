/*
 * Concrete AbsEnvironment subclass without members, and the type EnvironmentInstance.current
 * holds.
 */
package com.privador.stargame.tools.environment.factory

import com.privador.stargame.tools.environment.AbsEnvironment

class ReleaseEnvironment : AbsEnvironment()
