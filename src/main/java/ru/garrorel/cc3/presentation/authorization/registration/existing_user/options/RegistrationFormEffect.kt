/*
 * Being an object, every use shares one instance, and repeated calls return equal effects.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

/**
 * Ignores the state; always opens the registration form.
 */
internal object RegistrationFormEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateToRegistrationFormEffect
}
