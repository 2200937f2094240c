/*
 * Holds display data for one group receiver: identifier, avatar, surname, name.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

class GroupReceiverViewObject(
    val id: String,
    val avatar: String,
    val surname: String,
    val name: String
)
