/*
 * Turns confirm-click intents into effect reducers; it is not a Flow itself but is called as a
 * function.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfirmEffectTransform(
    private val flow: Flow<Intent.ClickButtonConfirmIntent>,
    private val model: TransferAddRecipientViewModel
) {
    /**
     * Suspends until the upstream flow ends, emitting two reducers per click.
     */
    suspend operator fun invoke(collector: FlowCollector<Reducer>) {
        flow.collect(ConfirmEffectCollector(collector, model))
    }

}
