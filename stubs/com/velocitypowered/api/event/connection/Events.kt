// Stand-in for the Velocity API (not served here).
package com.velocitypowered.api.event.connection

import com.velocitypowered.api.event.ResultedEvent.ComponentResult
import com.velocitypowered.api.proxy.Player

class LoginEvent(val player: Player) {
    var result = ComponentResult.allowed()
}

class DisconnectEvent(val player: Player)
