/*
 * Forwards only ChangeTextMemberIdIntent values, smart-cast to that type, to the downstream
 * collector; every other intent is discarded without emitting anything.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextMemberIdFilterCollector(
    private val downstream: FlowCollector<Intent.ChangeTextMemberIdIntent>,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ChangeTextMemberIdIntent) {
            downstream.emit(value)
        }
    }
}
