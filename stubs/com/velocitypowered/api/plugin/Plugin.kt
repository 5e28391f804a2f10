// Stand-in for the Velocity API, which no registry here serves.
package com.velocitypowered.api.plugin

annotation class Plugin(val id: String)
