/*
 * Turns a failed email privacy update into the view model's state pair by applying SetEmailError
 * with the failing intent.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

internal class EmailErrorHandler(private val model: PrivacyViewModel,
                                 private val intent: Intent.ChangeCheckedEmailIntent) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(throwable: Throwable): Pair<(State) -> State, List<(State) -> Effect>> {
        return model.state(SetEmailError(throwable, intent))
    }
}
