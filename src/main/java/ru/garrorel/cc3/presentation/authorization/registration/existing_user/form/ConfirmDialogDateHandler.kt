package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Applies a date picked in the confirm dialog to the birthday field and then revalidates the form.
 */
internal class ConfirmDialogDateHandler(private val model: RegistrationFormViewModel) {
    /**
     * flowOf emits in order: the date is stored, formatted, and its error cleared first, then
     * validation runs as a second update on that result.
     */
    suspend operator fun invoke(intent: Intent.ConfirmDialogDateIntent): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
        flowOf(
            model.state(BirthdayUpdate(intent)),
            model.state(ValidatedStateUpdate(model))
        )
}
