/*
 * Forwards only ClickButtonShowPasswordIntent values from an Intent stream to a narrower
 * downstream collector; other intents are dropped.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

class ShowPasswordButtonCollector(private val downstream: FlowCollector<Intent.ClickButtonShowPasswordIntent>):
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonShowPasswordIntent) downstream.emit(value)
    }
}
