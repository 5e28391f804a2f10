/*
 * Wraps a UUID in SessionId or PlayerId through their constructors.
 */
package de.seldavia.mcdata.velocity.extensions

import de.seldavia.mcdata.velocity.proxies.PlayerId
import de.seldavia.mcdata.velocity.proxies.SessionId

import java.util.UUID

val UUID.sessionId get() = SessionId(this)
val UUID.playerId get() = PlayerId(this)
