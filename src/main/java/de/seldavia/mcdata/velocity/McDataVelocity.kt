/*
 * When the proxy initializes, loads MongoDB settings from mongodb.properties in the plug-in's data
 * directory and opens the database they name. Only then does it register a SessionListener with
 * MongoSessionHandler, so the shared configMongoDB and mongoDatabase are already set before the
 * listener can receive any later event.
 */
package de.seldavia.mcdata.velocity

import com.velocitypowered.api.event.Subscribe
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent
import com.velocitypowered.api.plugin.Plugin
import com.velocitypowered.api.plugin.annotation.DataDirectory
import com.velocitypowered.api.proxy.ProxyServer

import de.seldavia.mcdata.velocity.configs.ConfigMongoDB
import de.seldavia.mcdata.velocity.configs.configMongoDB
import de.seldavia.mcdata.velocity.configs.mongoDatabase
import de.seldavia.mcdata.velocity.listener.SessionListener
import de.seldavia.mcdata.velocity.storage.mongodb.MongoSessionHandler

import java.nio.file.Files
import java.nio.file.Path
import java.util.Properties
import java.util.logging.Logger

import javax.inject.Inject

import org.litote.kmongo.KMongo

@Plugin(id = "mcdata")
class McDataVelocity @Inject constructor(private val server: ProxyServer, @DataDirectory private val dataDirectory: Path) {

    private val logger = Logger.getLogger("mcdata")

    @Subscribe
    fun on(event: ProxyInitializeEvent) {
        val file = dataDirectory.resolve("mongodb.properties")
        // Copies the bundled default only when no file exists, so an edited file is never
        // overwritten; the directory itself may not exist yet on a first start.
        if (Files.notExists(file)) {
            Files.createDirectories(dataDirectory)
            javaClass.getResourceAsStream("/mongodb.properties").use { Files.copy(it, file) }
        }
        configMongoDB = ConfigMongoDB(Properties().apply { Files.newInputStream(file).use { load(it) } })
        mongoDatabase = KMongo.createClient(configMongoDB.connectionString).getDatabase(configMongoDB.database)
        server.eventManager.register(this, SessionListener(MongoSessionHandler, logger))
    }

}
