/*
 * Derives a player's id from its unique id.
 */
package de.seldavia.mcdata.velocity.extensions

import com.velocitypowered.api.proxy.Player

val Player.playerId get() = uniqueId.playerId
