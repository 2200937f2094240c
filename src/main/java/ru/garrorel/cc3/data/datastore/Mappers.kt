/*
 * Converts group receivers both ways between the stored serializable form and the domain model.
 */
package ru.garrorel.cc3.data.datastore

import ru.garrorel.cc3.data.datastore.entities.GroupReceiverDataStoreEntity
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver

fun GroupReceiverDataStoreEntity.map(): GroupReceiver = GroupReceiver(
	id = id,
	avatar = avatar,
	surname = surname,
	name = name
)

/**
 * Inverse of the mapping above, copying every field unchanged.
 */
fun GroupReceiver.map(): GroupReceiverDataStoreEntity = GroupReceiverDataStoreEntity(
	id = id,
	avatar = avatar,
	surname = surname,
	name = name
)
