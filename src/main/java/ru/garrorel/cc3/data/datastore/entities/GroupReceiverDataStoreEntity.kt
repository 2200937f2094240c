/*
 * Serializable stored record of a group receiver: id, avatar, surname and name.
 */
package ru.garrorel.cc3.data.datastore.entities

import kotlinx.serialization.Serializable

@Serializable
data class GroupReceiverDataStoreEntity(
	val id: Long,
	val avatar: String,
	val surname: String,
	val name: String,
)
