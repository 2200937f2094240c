/*
 * Passes only add-note button clicks from a stream of Intent values to the downstream collector
 * and drops every other intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.FlowCollector

class AddNoteFilterCollector(private val downstream:FlowCollector<Intent.ClickButtonAddNoteIntent>):
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if(value is Intent.ClickButtonAddNoteIntent)downstream.emit(value)
    }
}
