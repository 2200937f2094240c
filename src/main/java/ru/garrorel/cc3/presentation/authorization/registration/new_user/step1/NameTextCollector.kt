/*
 * Forwards the text of each name-change intent downstream, suspending until the wrapped collector
 * has accepted it.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

internal class NameTextCollector(
    private val collector: FlowCollector<String>,
): FlowCollector<Intent.ChangeTextNameIntent> {
    override suspend fun emit(value: Intent.ChangeTextNameIntent) {
        collector.emit(value.text)
    }
}
