/*
 * Builds the effect-only result the view model emits when the language list arrives empty,
 * requesting an app restart.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlin.Pair

internal class RestartAppEffectSource(
    private val model: CommunicationLanguagesViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> = model.effect(RestartAppEffectFn)
}
