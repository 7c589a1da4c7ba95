/*
 * Empty abstract base implementing IEnvironment, which the Debug and Release environments extend.
 */
package com.privador.stargame.tools.environment

abstract class AbsEnvironment : IEnvironment {

}
