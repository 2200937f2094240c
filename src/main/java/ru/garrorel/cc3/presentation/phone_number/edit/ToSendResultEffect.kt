/*
 * Turns a number captured at construction into a send-result effect, ignoring state.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

internal class ToSendResultEffect(private val phoneNumber: String) : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.SendResultEffect(phoneNumber)
}
