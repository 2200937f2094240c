/*
 * Forwards only ChangeCheckedRememberCredentialsIntent values from an Intent stream to a narrower
 * downstream collector; other intents are dropped, not buffered.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

class RememberCredentialsChangeCollector(private val downstream: FlowCollector<Intent.ChangeCheckedRememberCredentialsIntent>):
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ChangeCheckedRememberCredentialsIntent) downstream.emit(value)
    }
}
