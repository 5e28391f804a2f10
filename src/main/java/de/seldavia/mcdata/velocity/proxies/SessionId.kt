/*
 * Gives session UUIDs a distinct type, represented as a plain UUID where possible.
 */
package de.seldavia.mcdata.velocity.proxies

import java.util.UUID

inline class SessionId(val uuid: UUID)
