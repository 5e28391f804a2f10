package de.seldavia.mcdata.velocity.structure

import de.seldavia.mcdata.velocity.proxies.PlayerId

import org.bson.types.ObjectId

/**
 * The _id makes KMongo's save replace this player's document instead of inserting another.
 */
data class PlayerEntry(
    val uuid: PlayerId,
    val username: String,
    val sessions: List<Session> = emptyList(),
    val _id: ObjectId = ObjectId()
)
