/*
 * Passes only app-bar back clicks on to the wrapped collector and silently drops every other
 * intent.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

class ClickBackIntentFilter(
    private val downstream: FlowCollector<Intent>
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickBackAppBarIntent) {
            downstream.emit(value)
        }
    }

}
