/*
 * Collecting it yields each upstream surname intent's text, through a new SurnameTextCollector for
 * each collect call.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps surname change intents to their text. */
class SurnameTextFlow(
    private val flow: Flow<Any?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(SurnameTextCollector(collector))
    }
}
