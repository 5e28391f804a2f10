/*
 * Keeps live sessions in a concurrent map. On save, it appends a player's session to their stored
 * MongoDB entry and then drops that session from the map. A session must be registered with set
 * first, or save does nothing.
 */
package de.seldavia.mcdata.velocity.storage.mongodb

import de.seldavia.mcdata.velocity.proxies.PlayerId
import de.seldavia.mcdata.velocity.storage.PlayerEntryHandler
import de.seldavia.mcdata.velocity.storage.SessionHandler
import de.seldavia.mcdata.velocity.storage.plusAssign
import de.seldavia.mcdata.velocity.structure.Session

import java.util.concurrent.ConcurrentHashMap

object MongoSessionHandler : SessionHandler {

    private val playerEntryHandler: PlayerEntryHandler = MongoPlayerEntryHandler

    override val activeSessions: MutableMap<PlayerId, Session> = ConcurrentHashMap()

    override fun set(id: PlayerId, session: Session) {
        activeSessions[id] = session
    }

    override fun save(id: PlayerId, username: String) {
        activeSessions[id]?.let { session ->
            val entry = playerEntryHandler.getOrCreate(id, username)
            // Builds a new entry whose list has the session appended, e.g. two stored sessions
            // become three.
            playerEntryHandler += entry.copy(sessions = entry.sessions + session)
            // Removal runs only after the write, so a failing write leaves the session in the map.
            activeSessions -= id
        }
    }

}
