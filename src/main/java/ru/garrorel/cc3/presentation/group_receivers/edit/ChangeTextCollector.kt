/*
 * Unwraps each ChangeTextCoralIdIntent into its text for the downstream collector; any other value
 * fails the cast with ClassCastException.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        value.let { it as Intent.ChangeTextCoralIdIntent }
            .also { downstream.emit(it.text) }
    }
}
