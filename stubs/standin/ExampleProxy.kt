// Stand-in for the Velocity proxy: loads the plug-in as it would and plays each argument "name" or "name:reason"
// as a player's login (denied with that reason) and disconnect.
package standin

import com.velocitypowered.api.event.ResultedEvent.ComponentResult
import com.velocitypowered.api.event.connection.DisconnectEvent
import com.velocitypowered.api.event.connection.LoginEvent
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent
import com.velocitypowered.api.network.ProtocolVersion
import com.velocitypowered.api.plugin.Plugin
import com.velocitypowered.api.proxy.Player
import com.velocitypowered.api.proxy.ProxyServer
import com.velocitypowered.api.proxy.player.PlayerSettings
import com.velocitypowered.api.util.ModInfo

import de.seldavia.mcdata.velocity.McDataVelocity

import java.net.InetSocketAddress
import java.nio.file.Path
import java.util.Locale
import java.util.Optional
import java.util.UUID

import net.kyori.text.TextComponent

/**
 * Same address, host, protocol, mods and settings for every name; Velocity reports each client's
 * own.
 */
class ExamplePlayer(override val username: String) : Player {
    override val uniqueId: UUID = UUID.nameUUIDFromBytes("OfflinePlayer:$username".toByteArray())
    override val remoteAddress = InetSocketAddress("127.0.0.1", 50000)
    override val virtualHost = Optional.of(InetSocketAddress.createUnresolved("localhost", 25565))
    override val protocolVersion = ProtocolVersion.MINECRAFT_1_15_2
    override val modInfo = Optional.empty<ModInfo>()
    override val playerSettings = object : PlayerSettings {
        override val locale = Locale.US
        override val viewDistance: Byte = 10
    }
}

fun load(server: ProxyServer, dataDirectory: Path) {
    val plugin = McDataVelocity(server, dataDirectory)
    server.eventManager.register(plugin, plugin)
    server.eventManager.fire(ProxyInitializeEvent())
}

/**
 * Fires only these two events, back to back; an allowed Velocity login also fires PostLoginEvent
 * between them.
 */
fun play(server: ProxyServer, player: Player, reason: String? = null) {
    val login = LoginEvent(player)
    reason?.let { login.result = ComponentResult.denied(TextComponent.of(it)) }
    server.eventManager.fire(login)
    server.eventManager.fire(DisconnectEvent(player))
}

fun main(args: Array<String>) {
    val server = ProxyServer()
    load(server, Path.of("plugins", McDataVelocity::class.java.getAnnotation(Plugin::class.java).id))
    for (arg in args) {
        play(server, ExamplePlayer(arg.substringBefore(':')), arg.substringAfter(':', "").ifEmpty { null })
    }
}
