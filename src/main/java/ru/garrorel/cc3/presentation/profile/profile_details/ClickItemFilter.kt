/*
 * Drops every intent except item clicks, forwarding those unchanged.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.FlowCollector

/** Passes only [Intent.ClickItemIntent] values downstream. */
class ClickItemFilter<in T>(
    private val downstream: FlowCollector<Intent.ClickItemIntent>,
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) = with(value) {
        if (this is Intent.ClickItemIntent) downstream.emit(this)
        // Keeps the block's value Unit, as a lone if cannot be one.
        Unit
    }
}
