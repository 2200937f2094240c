/*
 * Opens the sheet on the clicked operation, looked up by month and index in the model's current
 * state; a missing month or index leaves state unchanged.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

internal class SelectOperationUpdate(
    private val model: BonusAccountViewModel,
    private val intent: Intent.ClickOperationItemIntent
) : (State) -> State {

    override fun invoke(state: State): State {
        return model.currentState.operations[intent.month]
            ?.getOrNull(intent.index)
            ?.let { state.copy(
                bottomSheetIsActive = true,
                operation = it
            ) }
            ?: state
    }

}
