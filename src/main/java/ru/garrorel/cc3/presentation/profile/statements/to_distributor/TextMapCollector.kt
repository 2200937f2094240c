/*
 * Extracts the text of each Intent.ChangeTextIinCodeIntent for downstream; any other value fails
 * the cast with ClassCastException.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class TextMapCollector<T>(
    private val downstream: FlowCollector<String>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit((value as Intent.ChangeTextIinCodeIntent).text)
    }
}
