/*
 * Forwards only Intent.LoseFocusSurnameIntent values to the wrapped collector and silently drops
 * every other value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

class LoseFocusSurnameFilter(
    private val downstream: FlowCollector<Intent.LoseFocusSurnameIntent>,
): FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is Intent.LoseFocusSurnameIntent) downstream.emit(value)
    }
}
