/*
 * Casts each upstream value to a surname change intent and forwards only its text string
 * downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

/** Extracts the text from surname change intents. */
class SurnameTextCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Other value types throw ClassCastException.
        val emitted: String = (value as Intent.ChangeTextSurnameIntent).text
        collector.emit(emitted)
    }
}
