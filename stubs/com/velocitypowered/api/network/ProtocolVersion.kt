// Stand-in for the Velocity API (not served here).
package com.velocitypowered.api.network

enum class ProtocolVersion(val protocol: Int) { MINECRAFT_1_15_2(578) }
