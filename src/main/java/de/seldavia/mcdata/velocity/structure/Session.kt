/*
 * Records one login; settings and invalidTime stay mutable so a stored session can gain settings
 * snapshots and an invalidTime later.
 */
package de.seldavia.mcdata.velocity.structure

import com.velocitypowered.api.util.ModInfo

import java.net.InetSocketAddress

data class Session(
    val loginIp: InetSocketAddress,
    val loginHost: InetSocketAddress?,
    val loginProtocol: String,
    val loginResult: String?,
    val modInfo: ModInfo?,
    val settings: MutableSet<TimedSettings>,
    var invalidTime: Long? = null
)
