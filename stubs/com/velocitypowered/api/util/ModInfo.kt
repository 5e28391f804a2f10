// Stand-in for the Velocity API (not served here).
package com.velocitypowered.api.util

data class ModInfo(val type: String)
