// Stand-in for the Velocity API, which no registry here serves.
package com.velocitypowered.api.proxy.player

import java.util.Locale

interface PlayerSettings {
    val locale: Locale
    val viewDistance: Byte
}
