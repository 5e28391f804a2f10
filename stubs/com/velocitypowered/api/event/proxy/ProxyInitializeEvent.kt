// Stand-in for the Velocity API (not served here).
package com.velocitypowered.api.event.proxy

class ProxyInitializeEvent
