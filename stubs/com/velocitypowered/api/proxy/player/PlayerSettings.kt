// Stand-in for the Velocity API (not served here).
package com.velocitypowered.api.proxy.player

import java.util.Locale

interface PlayerSettings {
    val locale: Locale
    val viewDistance: Byte
}
