/*
 * Runs the plug-in end to end through the standin proxy against an in-memory mongo-java-server.
 * Each test gets a new ProxyServer and Alice, since JUnit creates a fresh instance per test
 * method. start writes a properties file with that server's port, prefix a_ and suffix _b before
 * loading, so the bundled default is not copied in those tests; the first test loads without it to
 * check that the default gets written.
 */
package de.seldavia.mcdata.velocity

import com.velocitypowered.api.event.connection.DisconnectEvent
import com.velocitypowered.api.proxy.ProxyServer

import de.bwaldvogel.mongo.MongoServer
import de.bwaldvogel.mongo.backend.memory.MemoryBackend
import de.seldavia.mcdata.velocity.configs.mongoDatabase
import de.seldavia.mcdata.velocity.extensions.playerId
import de.seldavia.mcdata.velocity.storage.mongodb.MongoPlayerEntryHandler

import java.nio.file.Files
import java.nio.file.Path

import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

import standin.ExamplePlayer
import standin.load
import standin.play

class McDataVelocityTest {

    @TempDir
    lateinit var dataDirectory: Path

    private val server = ProxyServer()
    private val alice = ExamplePlayer("Alice")

    private fun start() {
        // bind() without arguments takes a free local port, which is then written into the
        // connection string.
        val port = MongoServer(MemoryBackend()).bind().port
        Files.writeString(
            dataDirectory.resolve("mongodb.properties"),
            "connectionString=mongodb://127.0.0.1:$port/?uuidRepresentation=javaLegacy\ndatabase=test\n" +
                "collectionPrefix=a_\ncollectionSuffix=_b"
        )
        load(server, dataDirectory)
    }

    /**
     * The configured prefix a_ and suffix _b wrap players, giving a_players_b.
     */
    private val players get() = mongoDatabase.getCollection("a_players_b")

    @Test
    fun `first start writes the default settings`() {
        load(server, dataDirectory)
        assertTrue("127.0.0.1:27017" in Files.readString(dataDirectory.resolve("mongodb.properties")))
    }

    @Test
    fun `each visit is appended to the player's one stored entry`() {
        start()
        play(server, alice)
        play(server, alice)
        play(server, ExamplePlayer("Bob"), "Banned")
        // Alice's two visits and Bob's one leave two documents, so a repeat visit updates the same
        // entry instead of adding one.
        assertEquals(2, players.countDocuments())
        val sessions = MongoPlayerEntryHandler.get(alice.playerId)!!.sessions
        assertEquals(2, sessions.size)
        with(sessions[0]) {
            assertEquals("127.0.0.1", loginIp.hostString)
            // 578 and MINECRAFT_1_15_2 come from the stub ProtocolVersion, joined by a slash.
            assertEquals("578/MINECRAFT_1_15_2", loginProtocol)
            assertEquals("en_US", settings.single().locale)
            // Set by the time the disconnect has been handled.
            assertNotNull(invalidTime)
            assertNull(loginResult)
        }
        assertEquals("Banned", MongoPlayerEntryHandler.get(ExamplePlayer("Bob").playerId)!!.sessions[0].loginResult)
        assertTrue(MongoPlayerEntryHandler.exists(alice.playerId))
        assertFalse(MongoPlayerEntryHandler.exists(ExamplePlayer("Carol").playerId))
        assertNull(MongoPlayerEntryHandler.get(ExamplePlayer("Carol").playerId))
    }

    @Test
    fun `disconnect without a session stores nothing`() {
        start()
        // Alice never logged in here, so there is no session for the disconnect to close.
        server.eventManager.fire(DisconnectEvent(alice))
        assertEquals(0, players.countDocuments())
    }
}
