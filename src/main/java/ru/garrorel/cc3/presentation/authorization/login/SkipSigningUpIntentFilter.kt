/*
 * Passes only skip-signing-up clicks on to the wrapped collector and drops every other intent.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

class SkipSigningUpIntentFilter(
    private val downstream: FlowCollector<Intent>
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonSkipSigningUpIntent) {
            downstream.emit(value)
        }
    }

}
