/*
 * Forwards only ClickButtonLoginIntent values from an Intent stream to a narrower downstream
 * collector; other intents are dropped.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

class LoginButtonCollector(private val downstream: FlowCollector<Intent.ClickButtonLoginIntent>):
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonLoginIntent) downstream.emit(value)
    }
}
