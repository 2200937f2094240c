/*
 * Drives the confirmation step of code setup by comparing each typed code with the code passed in
 * through the saved-state argument. Only an exact, complete match is sent to the use case. Each
 * intent type is mapped to a flow of reducers or effects built from small function objects. Those
 * objects hold this view model so they can call its state and effect wrappers.
 */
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
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

@OptIn(ExperimentalCoroutinesApi::class)
@KoinViewModel
class CodePasswordConfirmViewModel(
    internal val addCodeAndUpdateProfileUseCase: AddCodeAndUpdateProfileUseCase,
    handle: SavedStateHandle
) : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            initialState = State()
            // Read once during setup; if the argument is missing, requireNotNull throws
            // IllegalArgumentException.
            val arg: String = requireNotNull(handle.get<String>(ARGUMENT_CODE_PASSWORD))

            intent<Intent.ChangeTextCodeIntent> {
                // flatMapLatest cancels the previous inner flow on each new text, so editing the
                // code abandons an in-flight submission. With CODE_LENGTH 4 and an argument of
                // "1234": "12" only updates the field, "1235" goes to the error path, and "1234"
                // submits.
                flatMapLatest { intent ->
                    // Only a complete code is submitted; shorter input just updates the field
                    if (intent.text.length != CODE_LENGTH) {
                        flowOf(state(ChangeCodeTextReducer(intent)))
                    } else if (intent.text != arg) {
                        // A confirmation that differs from the created code leads to the error
                        // screen and stores nothing.
                        flow(ChangeTextCodeErrorCollector(this@CodePasswordConfirmViewModel, intent))
                    } else {
                        flow {
                            // The fourth digit is put into the field before the use case starts,
                            // so the field is filled while the loading cover shows.
                            emit(state(ChangeCodeTextReducerAlt(intent)))
                            // handleUnauthorizedError is applied upstream of indicateLoading, and
                            // each successful result becomes the success navigation effect.
                            emitAll(
                                addCodeAndUpdateProfileUseCase(arg)
                                    .map { effect(NavigateToSuccessEffectFunction) }
                                    .handleUnauthorizedError(RestartAppEffectProvider(this@CodePasswordConfirmViewModel))
                                    .indicateLoading(
                                        IndicateLoadingHandler(this@CodePasswordConfirmViewModel, intent)
                                    )
                            )
                        }
                    }
                }
            }
            intent<Intent.ClickButtonEnterCodeIntent> {
                map { effect(PinLengthToastEffect) }
            }
            intent<Intent.ClickBackIntent> {
                map { effect(CancelNavigationEffect) }
            }
            intent<Intent.ClickActionCloseIntent> {
                // The close action stays available over the loading and error covers.
                map { effect(ConfirmNavigationEffect) }
            }
        }
    }


    companion object {
        const val ARGUMENT_CODE_PASSWORD = "code_password"

        /**
         * Length a typed code must reach before it is compared with the argument.
         */
        const val CODE_LENGTH = 4
    }

}
