/*
 * Drives the PIN creation screen as an MVI view model whose setup adds one flow per intent type to
 * the config's snapshots. Typed text is copied into State.code and, at the required length, passed
 * on in a confirm-navigation effect. Enter-button clicks become a length-error toast, while close
 * and back both produce the privacy and security effect.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.create

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class PinCodeCreateViewModel: MviViewModel<Intent, Effect, State>() {

    companion object {
        const val CODE_LENGTH = 4
    }

    init {
        setup {
            val config = this
            config.initialState = State()

            config.snapshots.add(
                flow {
                    config.intents
                        .filterIsInstance<Intent.ChangeTextCodeIntent>()
                        .collect {
                            // State is emitted before the effect, so the full code is in state
                            // when navigation fires; text "123" only updates state, "1234" also
                            // navigates, and "12345" does not, since the check is equality.
                            emit(state { copy(code = it.text) })
                            if (it.text.length == CODE_LENGTH) {
                                emit(effect { Effect.NavigateToConfirmEffect(it.text) })
                            }
                        }
                }
            )

            config.snapshots.add(
                config.intents
                    .filterIsInstance<Intent.ClickButtonEnterCodeIntent>()
                    .map {
                        effect { Effect.ShowToastEffect(UiText(R.string.pin_code_input_length_error)) }
                    }
            )
            
            // Обработка закрытия экрана - переход назад на privacy_security
            config.snapshots.add(
                config.intents
                    .filterIsInstance<Intent.ClickActionCloseIntent>()
                    .map {
                        effect { Effect.NavigateToPrivacySecurityEffect }
                    }
            )

            // Back mirrors the close handler, producing the same navigation effect.
            config.snapshots.add(
                config.intents
                    .filterIsInstance<Intent.ClickBackIntent>()
                    .map {
                        effect { Effect.NavigateToPrivacySecurityEffect }
                    }
            )
        }
    }
}
