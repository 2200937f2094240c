package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextStateCollector(
    private val collector: FlowCollector<Reducer>,
    private val model: TransferAddRecipientViewModel
) : FlowCollector<Intent.ChangeTextPointsIntent> {

    override suspend fun emit(intent: Intent.ChangeTextPointsIntent) {
        // Digits-only, other non-empty and empty input each get their own reducer
        collector.emit(when {
            // The isNotEmpty check is needed because all{} is true for an empty string, which
            // would send "" here.
            intent.text.isNotEmpty() && intent.text.all {
                it.isDigit()
            } ->
                model.state(
                    PointsValidationStateMapper(intent, model)
                )
            // Mixed text such as "12a" lands here. Only PointsValidationStateMapper also receives the model.
            intent.text.isNotEmpty() -> model.state(
                PointsNotDigitsStateMapper(intent)
            )
            else -> model.state(
                PointsTextStateMapper(intent)
            )
        })
    }
}
