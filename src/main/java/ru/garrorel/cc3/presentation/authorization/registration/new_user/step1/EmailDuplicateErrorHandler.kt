/*
 * Handles an error by returning the view model's pair for EmailDuplicateErrorReducer; the
 * throwable's type and message are not read.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

class EmailDuplicateErrorHandler(
    private val model: RegistrationNewStep1ViewModel
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(
        throwable: Throwable
    ): Pair<(State) -> State, List<(State) -> Effect>> =
        model.state(EmailDuplicateErrorReducer)
}
