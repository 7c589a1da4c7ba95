/*
 * Marker interface with no members, implemented through AbsEnvironment.
 */
package com.privador.stargame.tools.environment

interface IEnvironment
