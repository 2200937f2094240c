/*
 * Extracts the text of each surname-change intent and forwards it; any other value throws
 * ClassCastException.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class SurnameTextMapCollector<T : Any>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as Intent.ChangeTextSurnameIntent).text)
    }
}
