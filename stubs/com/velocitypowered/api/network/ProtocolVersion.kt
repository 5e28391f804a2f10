// Stand-in for the Velocity API, which no registry here serves.
package com.velocitypowered.api.network

enum class ProtocolVersion(val protocol: Int) { MINECRAFT_1_15_2(578) }
