/*
 * Turns a failed privacy fetch into the view model's state pair by applying SetProfileError to the
 * throwable.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

internal class ProfileErrorHandler(private val model: PrivacyViewModel) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(throwable: Throwable): Pair<(State) -> State, List<(State) -> Effect>> {
        return model.state(SetProfileError(throwable))
    }
}
