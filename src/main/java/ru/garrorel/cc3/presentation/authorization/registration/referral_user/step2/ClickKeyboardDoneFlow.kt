/*
 * Narrows an upstream flow to Intent.ClickKeyboardDoneIntent values by collecting it through a new
 * ClickKeyboardDoneFilter around each downstream collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickKeyboardDoneFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val c = ClickKeyboardDoneFilter(collector)
        flow.collect(c)
    }
}
