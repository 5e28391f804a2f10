/*
 * Pairs an in-memory map of active sessions per player with a save step; the default get reads
 * only that map, never storage.
 */
package de.seldavia.mcdata.velocity.storage

import de.seldavia.mcdata.velocity.proxies.PlayerId
import de.seldavia.mcdata.velocity.structure.Session

interface SessionHandler {

    val activeSessions : MutableMap<PlayerId, Session>

    fun save(id: PlayerId, username: String)

    operator fun set(id: PlayerId, session: Session)

    operator fun get(id: PlayerId) : Session? {
        return activeSessions[id]
    }

}
