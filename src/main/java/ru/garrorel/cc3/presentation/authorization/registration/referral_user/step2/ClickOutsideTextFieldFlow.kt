/*
 * Narrows an upstream flow to Intent.ClickOutsideTextFieldIntent values by collecting it through a
 * new ClickOutsideTextFieldFilter around each downstream collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickOutsideTextFieldFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val c = ClickOutsideTextFieldFilter(collector)
        flow.collect(c)
    }
}
