/*
 * Turns an add-files button intent into one pair from the view model's effect helper, using the
 * files-picker lambda.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonAddFilesCollector(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: SupportAddTicketViewModel
) : FlowCollector<Intent> {
    override suspend fun emit(intent: Intent) {
        // This cast throws ClassCastException for any other intent, so callers must pass only this
        // subtype.
        intent as Intent.ClickButtonAddFilesIntent
        downstream.emit(
            viewModel.effect(OpenFilesPickerEffectLambda)
        )
    }
}
