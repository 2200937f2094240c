/*
 * Lets only ChangeTextSearchIntent values through to the downstream collector; nothing is emitted
 * for any other intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.FlowCollector

class SearchFilterCollector(private val downstream:FlowCollector<Intent.ChangeTextSearchIntent>):FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if(value is Intent.ChangeTextSearchIntent) downstream.emit(value)
    }
}
