/*
 * Turns each Telegram checkbox intent into a pair of a state transform and effect builders, which
 * the view model builds from a new CheckedTelegramActiveChange for each intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class ChangeTelegramCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactEditViewModel
) : FlowCollector<Intent.ChangeCheckedIsTelegramActiveIntent> {
    override suspend fun emit(value: Intent.ChangeCheckedIsTelegramActiveIntent) {
        val pair = model.state(CheckedTelegramActiveChange(value, model))
        collector.emit(pair)
    }
}
