/*
 * Wraps RestartAppEffectMapper in model.effect, producing the state-update and effect pair for a
 * restart.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

internal class RestartAppEffectProvider(private val model: RegistrationFormViewModel) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        return model.effect(RestartAppEffectMapper)
    }
}
