/*
 * One mutable, nullable shared reference typed ReleaseEnvironment, null until something assigns
 * it.
 */
package com.privador.stargame.tools.environment

import com.privador.stargame.tools.environment.factory.ReleaseEnvironment

object EnvironmentInstance {
    var current: ReleaseEnvironment? = null
}
