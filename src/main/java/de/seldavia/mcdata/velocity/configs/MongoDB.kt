/*
 * MongoDB settings read from the Properties under each property's own name on every access; a
 * missing key throws NoSuchElementException.
 */
package de.seldavia.mcdata.velocity.configs

import com.mongodb.client.MongoDatabase

import java.util.Properties

class ConfigMongoDB(properties: Properties) {
    val connectionString: String by properties
    val database: String by properties
    val collectionPrefix: String by properties
    val collectionSuffix: String by properties
}

lateinit var configMongoDB: ConfigMongoDB

lateinit var mongoDatabase: MongoDatabase
