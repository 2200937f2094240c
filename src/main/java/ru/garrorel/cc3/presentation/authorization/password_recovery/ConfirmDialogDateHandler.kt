/*
 * Turns a ConfirmDialogDateIntent into a flow of two results from model.state: ConfirmDateState
 * first, then ValidateFieldsState.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ConfirmDialogDateHandler (private val model: PasswordRecoveryViewModel) {

    suspend operator fun invoke(
        intent: Intent.ConfirmDialogDateIntent
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

        // Both results are built when invoke runs and are emitted in the listed order.
        return flowOf(
            model.state(ConfirmDateState(intent)),
            model.state(ValidateFieldsState(model))
        )
    }
}
