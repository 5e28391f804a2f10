/*
 * Stores player entries in a MongoDB collection and matches documents on their uuid field. The
 * collection is looked up again on every call from the configured prefix and suffix. getOrCreate
 * only builds a missing entry in memory, and add is the step that writes it.
 */
package de.seldavia.mcdata.velocity.storage.mongodb

import com.mongodb.client.MongoCollection
import com.mongodb.client.model.Filters

import de.seldavia.mcdata.velocity.configs.configMongoDB
import de.seldavia.mcdata.velocity.configs.mongoDatabase
import de.seldavia.mcdata.velocity.functions.exists
import de.seldavia.mcdata.velocity.functions.firstOrNull
import de.seldavia.mcdata.velocity.proxies.PlayerId
import de.seldavia.mcdata.velocity.storage.PlayerEntryHandler
import de.seldavia.mcdata.velocity.structure.PlayerEntry

import org.litote.kmongo.save

object MongoPlayerEntryHandler : PlayerEntryHandler {

    /**
     * Joins prefix, "players" and suffix, e.g. prefix "mc_" and suffix "_dev" give
     * "mc_players_dev".
     */
    private val collection : MongoCollection<PlayerEntry>
        get() {
            val prefix = configMongoDB.collectionPrefix
            val name = "players"
            val suffix = configMongoDB.collectionSuffix
            return mongoDatabase.getCollection("$prefix$name$suffix", PlayerEntry::class.java)
        }

    override fun exists(uuid: PlayerId): Boolean {
        // Unwraps the PlayerId so the filter compares against the raw UUID.
        return collection.exists(Filters.eq("uuid", uuid.uuid))
    }

    override fun get(uuid: PlayerId): PlayerEntry? {
        return collection.firstOrNull(Filters.eq("uuid", uuid.uuid))
    }

    override fun getOrCreate(uuid: PlayerId, username: String): PlayerEntry {
        // A newly built entry is not written here; callers must pass it to add.
        return get(uuid) ?: PlayerEntry(uuid, username)
    }

    override fun add(entry: PlayerEntry) {
        // KMongo's save inserts the entry or replaces the document with the same id.
        collection.save(entry)
    }

}
