/*
 * Forwards ClickButtonCreateContactIntent values to the wrapped collector and ignores all other
 * Intent kinds, so downstream receives only that narrower type.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonCreateContactIntentCollector(
    private val downstream: FlowCollector<Intent.ClickButtonCreateContactIntent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonCreateContactIntent) {
            downstream.emit(value)
        }
    }
}
