/*
 * Filters an intent stream by passing ChangeTextSearchIntent values downstream and dropping all
 * other intents.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextSearchCollector(private val downstream: FlowCollector<Intent>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ChangeTextSearchIntent) downstream.emit(value)
    }
}
