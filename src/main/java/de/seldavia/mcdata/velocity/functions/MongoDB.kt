/*
 * Adds MongoCollection helpers: firstOrNull fetches at most one match, and exists checks whether
 * any document matches.
 */
package de.seldavia.mcdata.velocity.functions

import com.mongodb.client.MongoCollection

import kotlin.collections.firstOrNull

import org.bson.conversions.Bson

fun MongoCollection<*>.exists(bson: Bson) = firstOrNull(bson) != null

fun <T> MongoCollection<T>.firstOrNull(bson: Bson): T? =
    find(bson).limit(1).firstOrNull()
