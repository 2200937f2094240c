/*
 * Adapts a loading flag to the state pair by applying ShowEmailLoading through the view model's
 * state function.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

internal class ToggleEmailLoading(private val model: PrivacyViewModel) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(it: Boolean): Pair<(State) -> State, List<(State) -> Effect>> {
        return model.state(ShowEmailLoading(it))
    }
}
