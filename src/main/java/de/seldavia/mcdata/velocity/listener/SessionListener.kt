/*
 * Keeps one Session per player across connection events. At login it builds a Session from the
 * connection details and login result and stores it in the SessionHandler under the player's id.
 * At disconnect it looks that session up by the same id, stamps its end time, logs it and has the
 * handler save it.
 */
package de.seldavia.mcdata.velocity.listener

import com.velocitypowered.api.event.PostOrder
import com.velocitypowered.api.event.ResultedEvent.ComponentResult
import com.velocitypowered.api.event.Subscribe
import com.velocitypowered.api.event.connection.DisconnectEvent
import com.velocitypowered.api.event.connection.LoginEvent
import com.velocitypowered.api.proxy.Player

import de.seldavia.mcdata.velocity.extensions.playerId
import de.seldavia.mcdata.velocity.storage.SessionHandler
import de.seldavia.mcdata.velocity.structure.Session
import de.seldavia.mcdata.velocity.structure.toTimed

import java.util.logging.Logger

import net.kyori.text.TextComponent
import net.kyori.text.serializer.legacy.LegacyComponentSerializer

class SessionListener(private val sessions: SessionHandler, private val logger: Logger) {

    @Subscribe(order = PostOrder.LAST)
    fun on(event: LoginEvent) {
        val player = event.player
        // PostOrder.LAST means earlier listeners have already set event.result, so a denied login
        // is also stored, with its reason.
        sessions[player.playerId] = createSession(player, convertResult(event.result))
    }

    @Subscribe(order = PostOrder.LATE)
    fun on(event: DisconnectEvent) {
        val player = event.player
        val session = sessions[player.playerId]

        if (session != null) {
            // Sets the end time in epoch milliseconds before save runs below.
            session.invalidTime = System.currentTimeMillis()
            logger.info("Session of ${player.uniqueId} (${player.username}) is ${session}")
        } else {
            logger.warning("${player.uniqueId} (${player.username}) has no session!")
        }

        // Stores nothing when no session was found.
        sessions.save(player.playerId, player.username)
        logger.info("Saved ${player.uniqueId} (${player.username})")
    }

    private fun convertResult(result: ComponentResult): String? {
        // An allowed login, or a denial without a reason, falls back to the empty component, so
        // both end up as null after the takeIf below.
        val rawResult = (if (!result.isAllowed) result.reason.orElse(null) else null)
                        ?: TextComponent.empty()

        return LegacyComponentSerializer.legacyLinking().serialize(rawResult).takeIf { it.isNotEmpty() }
    }

    /**
     * A missing virtual host or mod info becomes null. Settings starts as a mutable set holding
     * one timed snapshot of the player's settings.
     */
    private fun createSession(player: Player, result: String?) = Session(
        loginIp = player.remoteAddress,
        loginHost = player.virtualHost.orElse(null),
        loginProtocol = "${player.protocolVersion.protocol}/${player.protocolVersion.name}",
        loginResult = result,
        modInfo = player.modInfo.orElse(null),
        settings = mutableSetOf(player.playerSettings.toTimed())
    )
}
