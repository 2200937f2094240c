package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Turns each entered code into a flow: a plain state update while the code is incomplete,
 * otherwise the flow for a matching or a mismatching confirmation code.
 */
class CodePasswordConfirmViewModelFlatMapLatest(
    private val model: CodePasswordConfirmViewModel,
    private val createCode: String
) {
    suspend fun FlowCollector<Any?>.transform(it: Any?) {
        val viewModel = model
        // Throws ClassCastException for any value that is not a text-change intent.
        val intent = it as Intent.ChangeTextCodeIntent
        val flowToEmit: Flow<Any?>
        // Texts under four characters only update state; any longer text that differs from
        // createCode, such as "12345", counts as wrong.
        if (intent.text.length < CodePasswordConfirmViewModel.CODE_LENGTH) {
            flowToEmit = flowOf(viewModel.state(ChangeCodeTextReducer(intent)))
        } else if (intent.text == createCode) {
            flowToEmit = flow(AddCodeCollector(viewModel, createCode, intent))
        } else {
            flowToEmit = flow(ChangeTextCodeErrorCollector(viewModel, intent))
        }
        emitAll(flowToEmit)
    }
}
