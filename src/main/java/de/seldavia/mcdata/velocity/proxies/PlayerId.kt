/*
 * Gives player UUIDs their own type, inlined to a bare UUID where possible.
 */
package de.seldavia.mcdata.velocity.proxies

import java.util.UUID

inline class PlayerId(val uuid: UUID)
