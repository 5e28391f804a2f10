// Stand-in for the Velocity API, which no registry here serves.
package com.velocitypowered.api.util

data class ModInfo(val type: String)
