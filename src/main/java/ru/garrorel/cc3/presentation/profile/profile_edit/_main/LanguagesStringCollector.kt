/*
 * Collects language lists, joins their names through LanguageName with a comma and space, and
 * emits the state update that viewModel.state builds from that string.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.region.Language

internal class LanguagesStringCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ProfileEditViewModel,
): FlowCollector<List<Language>> {

    override suspend fun emit(value: List<Language>) {
        // An empty list gives an empty string, and two entries named A and B give "A, B".
        val string = value.joinToString(
            transform = LanguageName,
            separator = ", ",
        )
        val result = viewModel.state(LanguagesStringStateUpdate(string))
        downstream.emit(result)
    }
}
