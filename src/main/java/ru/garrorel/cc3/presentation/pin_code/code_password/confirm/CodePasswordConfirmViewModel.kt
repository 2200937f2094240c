package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.pin_code.usecases.AddCodeAndUpdateProfileUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

@OptIn(ExperimentalCoroutinesApi::class)
@KoinViewModel
class CodePasswordConfirmViewModel(
    private val addCodeAndUpdateProfileUseCase: AddCodeAndUpdateProfileUseCase,
    handle: SavedStateHandle
) : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            initialState = State()
            // Throws IllegalArgumentException if the code argument is missing; the value is passed
            // to the use case with each complete entry.
            val arg: String = requireNotNull(handle.get<String>(ARGUMENT_CODE_PASSWORD))

            intent<Intent.ChangeTextCodeIntent> {
                // flatMapLatest cancels a submission still running when new text arrives, so only
                // the latest code is processed.
                flatMapLatest { intent ->
                    // Only a complete code is submitted; shorter input just updates the field
                    if (intent.text.length != CODE_LENGTH) {
                        flowOf(state(ChangeCodeTextReducer(intent)))
                    } else {
                        flow {
                            // The field is updated before the use case starts, so the last digit
                            // shows during loading.
                            emit(state(ChangeCodeTextReducerAlt(intent)))
                            // Each use case emission becomes a success navigation; loading and
                            // error states come from the handlers.
                            emitAll(
                                addCodeAndUpdateProfileUseCase.execute(intent.text, arg)
                                    .map { effect(NavigateToSuccessEffectFunction) }
                                    .indicateLoading(
                                        RestartAppEffectProvider(this@CodePasswordConfirmViewModel),
                                        IndicateLoadingHandler(this@CodePasswordConfirmViewModel, intent)
                                    )
                            )
                        }
                    }
                }
            }
            intent<Intent.RestartAppIntent> {
                map { effect(RestartAppEffectFunction) }
            }
            intent<Intent.BackIntent> {
                map { effect { Effect.NavigateBackEffect } }
            }
            intent<Intent.CloseErrorIntent> {
                // Removes the loading or error cover; the entered code stays.
                map { state { copy(coverState = null) } }
            }
        }
    }


    companion object {
        const val ARGUMENT_CODE_PASSWORD = "code_password"

        /**
         * With 4, "123" only updates the field, while "1234" is submitted.
         */
        const val CODE_LENGTH = 4
    }

}
