// Stand-in for the Velocity API (not served here).
package com.velocitypowered.api.plugin.annotation

annotation class DataDirectory
