/*
 * Declares lookup, create-or-fetch and add operations for stored player entries keyed by PlayerId,
 * plus a += operator that simply forwards to add.
 */
package de.seldavia.mcdata.velocity.storage

import de.seldavia.mcdata.velocity.proxies.PlayerId
import de.seldavia.mcdata.velocity.structure.PlayerEntry

interface PlayerEntryHandler {

    fun exists(uuid: PlayerId): Boolean

    fun get(uuid: PlayerId): PlayerEntry?

    fun getOrCreate(uuid: PlayerId, username: String): PlayerEntry

    fun add(entry: PlayerEntry)

}

inline operator fun PlayerEntryHandler.plusAssign(entry: PlayerEntry) {
    add(entry)
}
