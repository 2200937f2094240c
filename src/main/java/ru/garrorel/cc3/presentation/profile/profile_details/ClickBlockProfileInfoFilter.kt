/*
 * Narrows an intent stream to one subtype by dropping every other intent.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.FlowCollector

/** Passes only [Intent.ClickBlockProfileInfoIntent] values downstream. */
class ClickBlockProfileInfoFilter<in T>(
    private val downstream: FlowCollector<Intent.ClickBlockProfileInfoIntent>,
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) = with(value) {
        if (this is Intent.ClickBlockProfileInfoIntent) downstream.emit(this)
        // An if without else cannot end the block as its value.
        Unit
    }
}
