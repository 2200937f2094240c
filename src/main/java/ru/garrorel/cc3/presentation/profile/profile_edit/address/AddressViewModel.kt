/*
 * Drives an address edit form whose address comes from the navigation arguments and whose reason
 * is typed by the user. Each intent handler in setup maps input either to a new State or to
 * effects. The accept button is enabled only while both address and reason are non-empty, and
 * saving sends the entered values back and then leaves the screen.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.address

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@KoinViewModel
class AddressViewModel(
    handle: SavedStateHandle,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * A missing argument becomes an empty string.
     */
    private val _address: String = handle[ARGUMENT_PROFILE_ADDRESS] ?: ""

    init {
        setup {
            initialState = State()

            // Fills the form with the address passed in the arguments on the first bind
            firstBindIntent {
                map {
                    state {
                        copy(
                            address = _address,
                            isAcceptButtonEnable = _address.isNotEmpty() && currentState.reason.isNotEmpty(),
                        )
                    }
                }
            }

            intent<Intent.ChangeTextAddressIntent> {
                map {
                    state {
                        // The flag is rebuilt from the new text plus the other field in
                        // currentState, so address "Main St" with an empty reason gives false.
                        copy(
                            address = it.text,
                            isAcceptButtonEnable = it.text.isNotEmpty() && currentState.reason.isNotEmpty(),
                        )
                    }
                }
            }

            intent<Intent.ChangeTextReasonIntent> {
                map {
                    state {
                        copy(
                            reason = it.text,
                            isAcceptButtonEnable = it.text.isNotEmpty() && currentState.address.isNotEmpty()
                        )
                    }
                }
            }

            intent<Intent.ClickButtonSaveIntent> {
                transform {
                    // The result effect is emitted before NavigateBackEffect, so the values are
                    // sent ahead of closing.
                    emit(effect {
                        Effect.SendResultEffect(
                            address = currentState.address,
                            reason = currentState.reason
                        )
                    })
                    emit(effect { Effect.NavigateBackEffect })
                }
            }

            intent<Intent.ClickBackAppBarIntent> {
                map {
                    // Leaving through the app bar emits no result, so edits are dropped.
                    effect { Effect.NavigateBackEffect }
                }
            }
        }
    }

    companion object {
        /**
         * Key under which the caller puts the starting address into SavedStateHandle.
         */
        const val ARGUMENT_PROFILE_ADDRESS = "profile_address"
    }
}
