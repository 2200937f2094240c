package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

/**
 * Ignores the state it is given and always yields the phone masks navigation effect.
 */
object PhoneMasksNavigation : (State) -> Effect {
    override fun invoke(currentState: State): Effect {
        return Effect.NavigateToPhoneNumberMasksEffect
    }

}
