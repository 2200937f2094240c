/*
 * Forwards the text of each name-change intent downstream as a plain string.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeNameTextCollector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other value type throws ClassCastException here.
        value as Intent.ChangeTextNameIntent
        collector.emit(value.text)
    }
}
