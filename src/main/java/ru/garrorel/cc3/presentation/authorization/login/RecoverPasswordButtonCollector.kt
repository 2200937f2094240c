/*
 * Forwards only ClickButtonRecoverPasswordIntent values from an Intent stream to a narrower
 * downstream collector; other intents are dropped, not buffered.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

class RecoverPasswordButtonCollector(private val downstream: FlowCollector<Intent.ClickButtonRecoverPasswordIntent>):
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonRecoverPasswordIntent) downstream.emit(value)
    }
}
