/*
 * Turns PIN-creation intents into state and effect snapshots: each typed text updates the state, a
 * text of exactly CODE_LENGTH characters also navigates to confirmation with that text, the enter
 * button shows a length error toast, and close or back both leave the screen.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.create

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class CodePasswordCreateViewModel : MviViewModel<Intent, Effect, State>() {
    companion object {
        const val CODE_LENGTH = 4
    }

    init {
        setup {
            initialState = State()

            snapshots.add(
                flow {
                    intents.filterIsInstance<Intent.ChangeTextCodeIntent>().collect { intent ->
                        emit(state { copy(code = intent.text) })
                        // Exact equality, so "123" only updates state, "1234" emits the confirm
                        // effect right after the state, and longer text never navigates.
                        if (intent.text.length == CODE_LENGTH) {
                            emit(effect { Effect.NavigateToConfirmEffect(text = intent.text) })
                        }
                    }
                },
            )

            snapshots.add(
                intents.filterIsInstance<Intent.ClickButtonEnterCodeIntent>().map {
                    // Every click gets this toast, with no check of the current code.
                    effect { Effect.ShowToastEffect(UiText(R.string.pin_code_input_length_error)) }
                },
            )

            snapshots.add(
                intents.filterIsInstance<Intent.ClickActionCloseIntent>().map {
                    effect { Effect.NavigateOutOfCreateEffect }
                },
            )

            // Back reuses the close effect, so both exits behave the same.
            snapshots.add(
                intents.filterIsInstance<Intent.ClickBackIntent>().map {
                    effect { Effect.NavigateOutOfCreateEffect }
                },
            )
        }
    }
}
