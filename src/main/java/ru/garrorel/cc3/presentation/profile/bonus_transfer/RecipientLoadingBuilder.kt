/*
 * Wires a loading builder's two hooks to the bonus transfer state. The toggle hook maps the
 * loading flag to the cover state. The error hook chooses, by throwable type, between an inline
 * member id error and a full-screen error cover.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import ru.garrorel.cc3.domain.base.utils.HttpException
import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder
import ru.garrorel.cc3.presentation.base.extensions.data
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class RecipientLoadingBuilder(
    private val viewModel: BonusTransferViewModel,
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(indicator: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        indicator.toggle {
            viewModel.state {
                // A true flag shows the Loading cover; false sets the cover to null, which also
                // clears any cover shown before.
                copy(
                    coverState = if (it) State.CoverState.Loading else null,
                )
            }
        }

        // HTTP errors are shown next to the recipient field, anything else covers the screen
        indicator.error { throwable ->
            when (throwable) {
                is HttpException -> {
                    // Only the two recipient codes defined on the view model get dedicated texts;
                    // any other status code falls back to the generic load-error string.
                    val error = when (throwable.code) {
                        BonusTransferViewModel.CODE_RECIPIENT_NOT_FOUND -> R.string.bonus_transfer_error_recipient_not_found
                        BonusTransferViewModel.CODE_RECIPIENT_IS_BLOCKED -> R.string.bonus_transfer_error_recipient_is_blocked
                        else -> R.string.bonus_transfer_error_load
                    }

                    // The HTTP error stays inline next to the member id field, and the loading cover
                    // is removed.
                    viewModel.state {
                        copy(
                            memberIdSupportingText = UiText(error),
                            isMemberIdError = true,
                            coverState = null,
                        )
                    }
                }
                else -> {
                    // Non-HTTP failures leave the member id field untouched and replace the cover
                    // with an error built from the throwable's data.
                    viewModel.state {
                        copy(
                            coverState = State.CoverState.ErrorDefault(
                                errorData = throwable.data,
                                retryIntent = Intent.FirstBindIntent,
                            )
                        )
                    }
                }
            }
        }
    }
}
