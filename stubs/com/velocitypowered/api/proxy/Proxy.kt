// Stand-in for the Velocity API (not served here).
package com.velocitypowered.api.proxy

import com.velocitypowered.api.event.EventManager
import com.velocitypowered.api.network.ProtocolVersion
import com.velocitypowered.api.proxy.player.PlayerSettings
import com.velocitypowered.api.util.ModInfo

import java.net.InetSocketAddress
import java.util.Optional
import java.util.UUID

/**
 * A constructible class here; in Velocity, ProxyServer is an interface.
 */
class ProxyServer {
    val eventManager = EventManager()
}

interface Player {
    val uniqueId: UUID
    val username: String
    val remoteAddress: InetSocketAddress
    val virtualHost: Optional<InetSocketAddress>
    val protocolVersion: ProtocolVersion
    val modInfo: Optional<ModInfo>
    val playerSettings: PlayerSettings
}
