/*
 * Turns a loading error into Effects by passing ErrorCoverState to the view model's state helper.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

internal class ErrorToState(
    private val model: MyConsultantsViewModel
) : (Throwable) -> Effects {

    override fun invoke(error: Throwable): Effects = model.run {
        state(ErrorCoverState(error = error))
    }
}
