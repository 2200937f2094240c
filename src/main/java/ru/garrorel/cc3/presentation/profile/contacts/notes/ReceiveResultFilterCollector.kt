/*
 * Forwards only ReceiveResultIntent values from an Intent stream to the downstream collector and
 * silently drops every other intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.FlowCollector

class ReceiveResultFilterCollector(private val downstream:FlowCollector<Intent.ReceiveResultIntent>):
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if(value is Intent.ReceiveResultIntent)downstream.emit(value)
    }
}
