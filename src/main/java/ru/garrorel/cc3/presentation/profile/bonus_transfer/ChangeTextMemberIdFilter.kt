/*
 * Passes member-ID text-change intents through to a typed collector and silently discards every
 * other intent type.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextMemberIdFilter(
    private val downstream: FlowCollector<Intent.ChangeTextMemberIdIntent>
) : FlowCollector<Intent> {
    /**
     * The smart cast in the is branch lets the value be emitted downstream as the narrower intent
     * type.
     */
    override suspend fun emit(value: Intent) = when (value) {
        is Intent.ChangeTextMemberIdIntent -> downstream.emit(value)
        else -> Unit
    }
}
