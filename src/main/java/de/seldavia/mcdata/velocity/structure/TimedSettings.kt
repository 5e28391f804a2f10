/*
 * Snapshots locale (as Locale.toString, e.g. en_US) and view distance, stamped with
 * System.currentTimeMillis at conversion.
 */
package de.seldavia.mcdata.velocity.structure

import com.velocitypowered.api.proxy.player.PlayerSettings

data class TimedSettings(val locale: String, val viewDistance: Byte, val time: Long)

fun PlayerSettings.toTimed() = TimedSettings(locale.toString(), viewDistance, System.currentTimeMillis())
