/*
 * Wraps the selected language id in SendResultEffect; the state is ignored.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

internal class SendResultEffectFn(private val selectedLanguage: String) : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.SendResultEffect(selectedLanguage)
}
