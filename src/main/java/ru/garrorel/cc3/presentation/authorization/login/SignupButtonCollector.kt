/*
 * Forwards only ClickButtonSignupIntent values from an Intent stream to a narrower downstream
 * collector; other intents are dropped.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

class SignupButtonCollector(private val downstream: FlowCollector<Intent.ClickButtonSignupIntent>):
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonSignupIntent) downstream.emit(value)
    }
}
