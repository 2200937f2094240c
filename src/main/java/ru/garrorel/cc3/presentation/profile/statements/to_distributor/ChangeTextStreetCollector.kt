/*
 * Unwraps each ChangeTextStreetIntent into its text; any other value makes the cast throw
 * ClassCastException.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextStreetCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val intent = value as Intent.ChangeTextStreetIntent
        collector.emit(intent.text)
    }
}
