// Stand-in for the Velocity API, which no registry here serves.
package com.velocitypowered.api.event.proxy

class ProxyInitializeEvent
