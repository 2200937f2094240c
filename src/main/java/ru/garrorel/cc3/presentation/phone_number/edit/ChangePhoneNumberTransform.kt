/*
 * Feeds phone-number text intents into ChangePhoneNumberCollector; it is a callable, not a Flow
 * like the click wrappers.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Преобразование ввода номера телефона [flow] в изменения состояния
 */
class ChangePhoneNumberTransform(
    private val flow: Flow<Intent.ChangeTextPhoneNumberIntent>,
    private val viewModel: PhoneEditViewModel
) {

    /**
     * Call it as transform(collector); it suspends until the source flow ends.
     */
    suspend operator fun invoke(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(
            ChangePhoneNumberCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }

}
