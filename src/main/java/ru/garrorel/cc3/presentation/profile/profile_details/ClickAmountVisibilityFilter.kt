/*
 * Lets a typed collector be passed to an upstream flow's collect, where a collector of any Intent
 * is required.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only [Intent.ClickButtonAmountVisibilityIntent] values on to [collector].
 * */
class ClickAmountVisibilityFilter(
    private val collector: FlowCollector<Intent.ClickButtonAmountVisibilityIntent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // An Intent of any other type returns at once. A matching Intent suspends here until the
        // downstream collector has finished with it.
        if (value is Intent.ClickButtonAmountVisibilityIntent) collector.emit(
            value = value
        )
    }
}
