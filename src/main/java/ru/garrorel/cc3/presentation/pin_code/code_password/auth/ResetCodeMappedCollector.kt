package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream-коллектор успешного результата use case сброса кода к паролю.
 * На каждый результат эмитит эффект для экрана.
 */
class ResetCodeMappedCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: CodePasswordAuthViewModel
) : FlowCollector<Unit> {

    /**
     * Реагирует на успешный сброс кода к паролю.
     * @param value результат use case
     */
    override suspend fun emit(
        value: Unit
    ) {
        with(model) {
            // The Unit value is ignored. Each upstream emission yields one resetCodeSentEffect,
            // and an empty upstream yields none.
            downstream.emit(effect(ResetNavigation))
        }
    }
}
