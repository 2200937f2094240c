/*
 * Forwards only ClickButtonGenderIntent values to the downstream collector and silently drops
 * every other Intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class ContactEditIntentCollector14<T : Any>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {

        if (value is Intent.ClickButtonGenderIntent) {
            // Unchecked cast, so T must accept this intent type.
            downstream.emit(value as T)
        }

    }
}
