// Stand-in for the Velocity API, which no registry here serves.
package com.velocitypowered.api.event.connection

import com.velocitypowered.api.event.ResultedEvent
import com.velocitypowered.api.event.ResultedEvent.ComponentResult
import com.velocitypowered.api.proxy.Player

class LoginEvent(val player: Player) : ResultedEvent<ComponentResult> {
    override var result = ComponentResult.allowed()
}

class DisconnectEvent(val player: Player)
