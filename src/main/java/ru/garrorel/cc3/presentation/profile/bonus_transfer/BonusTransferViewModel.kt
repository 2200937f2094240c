package ru.garrorel.cc3.presentation.profile.bonus_transfer

import android.os.Parcelable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.parcelize.Parcelize
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.common.CoralPrice
import ru.garrorel.cc3.domain.base.entities.profile.Recipient
import ru.garrorel.cc3.domain.profile.bonus_transfer.AddBonusTransferUseCase
import ru.garrorel.cc3.domain.profile.bonus_transfer.GetBonusBalanceUseCase
import ru.garrorel.cc3.domain.profile.bonus_transfer.GetBonusRecipientUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.formatAmount
import ru.garrorel.cc3.presentation.base.extensions.toCurrencySymbol
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class BonusTransferViewModel(
    getBonusBalanceUseCase: GetBonusBalanceUseCase,
    getBonusRecipientUseCase: GetBonusRecipientUseCase,
    addBonusTransferUseCase: AddBonusTransferUseCase,
) : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            setInitialState(State())

            // The balance is loaded once on start and again on every retry
            firstBindReplicableIntent<Intent.Retry> {
                // flatMapConcat handles one Retry at a time, so a retry sent during a load starts
                // only after that load's flow completes.
                flatMapConcat {
                    val coverLoading = CoverLoadingEffect(this@BonusTransferViewModel)
                    // onCompletion comes after catch, so it hides the cover even after a failed
                    // load has emitted the restart effect.
                    getBonusBalanceUseCase()
                        .map { prices ->
                            state(BalanceStateUpdate(this@BonusTransferViewModel, prices.map { it.toObject() }))
                        }
                        .onStart { emit(coverLoading(true)) }
                        .catch { emit(RestartAppEffectSource(this@BonusTransferViewModel)()) }
                        .onCompletion { emit(coverLoading(false)) }
                }
            }

            intent<Intent.ScreenOpened> {
                flatMapConcat {
                    getBonusRecipientUseCase()
                        .map { recipient ->
                            state {
                                copy(
                                    bonusRecipient = recipient.toObject()
                                )
                            }
                        }
                }
            }

            // Validation writes only the error and visibility fields; inputBonus itself is stored
            // by BonusInputChanged.
            intent<Intent.ValidateInput> {
                transform { intent ->
                    val validated = validateTransferBonusInput(intent.inputBonus, intent.recipientIsVisible)
                    emit(
                        state {
                            copy(
                                errorMsg = validated.errorMsg,
                                inputErrorVisible = validated.inputErrorVisible,
                                recipientVisible = validated.recipientVisible
                            )
                        }
                    )
                }
            }

            intent<Intent.BonusInputChanged> {
                map { intent ->
                    state {
                        copy(
                            inputBonus = intent.bonus,
                        )
                    }
                }
            }

            intent<Intent.ShowChooseUser> {
                map {
                    state {
                        copy(
                            showChooseUser = true,
                            isChooseUser = true,
                        )
                    }
                }
            }

            intent<Intent.CheckChoosedUser> {
                map {
                    state {
                        copy(
                            checkChoosedUser = true,
                            showTransferButton = false,
                        )
                    }
                }
            }

            intent<Intent.TransferBonus> {
                flatMapConcat {
                    // Recipient and amount are read from currentState when the intent is handled;
                    // with no chosen recipient the id is sent as an empty string.
                    addBonusTransferUseCase(
                        _recipient = currentState.bonusRecipient?.recipientId.orEmpty(),
                        _bonuses = currentState.inputBonus.toInt()
                    )
                        .map { effect { Effect.ShowSuccessTransferResultScreenEffect } }
                        .catch { error ->
                            // The backend reports transfer failures by status code
                            val errorMsg = when (error.message?.toIntOrNull()) {
                                // The status code is parsed from the exception message; a
                                // non-numeric message or an unlisted code leaves the text empty,
                                // while inputErrorVisible is still set.
                                CODE_RECIPIENT_NOT_FOUND -> UiText(R.string.bonus_transfer_error_recipient_not_found)
                                CODE_RECIPIENT_IS_BLOCKED -> UiText(R.string.bonus_transfer_error_recipient_is_blocked)
                                CODE_CURRENCY_ZONE_MISMATCH -> UiText(R.string.bonus_transfer_error_currency_zone_mismatch)
                                else -> UiText.EMPTY
                            }
                            emit(
                                state {
                                    copy(
                                        errorMsg = errorMsg,
                                        inputErrorVisible = true,
                                    )
                                }
                            )
                        }
                }
            }

            // DiscardTransfer, UpsetAppTransfer and RecieverAppTransfer clear the same three
            // fields; the chosen recipient and balance stay in state.
            intent<Intent.DiscardTransfer> {
                map {
                    state {
                        copy(
                            showChooseUser = false,
                            checkChoosedUser = false,
                            inputBonus = ""
                        )
                    }
                }
            }

            intent<Intent.UpsetAppTransfer> {
                map {
                    state {
                        copy(
                            showChooseUser = false,
                            checkChoosedUser = false,
                            inputBonus = ""
                        )
                    }
                }
            }

            intent<Intent.RecieverAppTransfer> {
                map {
                    state {
                        copy(
                            showChooseUser = false,
                            checkChoosedUser = false,
                            inputBonus = ""
                        )
                    }
                }
            }
        }
    }

    /**
     * The returned State only carries errorMsg, inputErrorVisible and recipientVisible; other
     * fields keep their defaults. Checks run in order: empty, non-digit, above balance, below
     * minimum.
     */
    fun validateTransferBonusInput(inputBonus: String, recipientIsVisible: Boolean): State {
        val errorMsg = State(
            errorMsg = UiText.EMPTY,
            inputErrorVisible = false,
            recipientVisible = false
        )

        // Empty input shows no error and hides the recipient.
        return if (inputBonus.isEmpty()) {
            errorMsg
        } else if (!inputBonus.all { it.isDigit() }) {
            errorMsg.copy(
                errorMsg = UiText(R.string.bonus_transfer_error_is_digit)
            )
        } else if (inputBonus.toInt() > currentState.availableBonus) {
            errorMsg.copy(
                errorMsg = UiText.Plurals(
                    R.plurals.bonus_transfer_error_maximum_points,
                    (inputBonus.toFormattedDouble() - currentState.availableBonus).toInt(),
                    (inputBonus.toFormattedDouble() - currentState.availableBonus).toInt()
                ),
                inputErrorVisible = true
            )
        } else if (inputBonus.toInt() < TRANSFER_MINIMUM_POINTS) {
            errorMsg.copy(
                errorMsg = UiText(R.string.bonus_transfer_error_minimum_points),
                inputErrorVisible = true
            )
        } else {
            errorMsg.copy(
                recipientVisible = recipientIsVisible
            )
        }
    }

    private fun Recipient.toObject(): State.BonusRecipientViewObject {
        // Surname plus first initial, e.g. "Smith" and "John" give "Smith J.".
        val recipientName = surname + " " + name.firstOrNull() + "."
        return State.BonusRecipientViewObject(
            recipientId = id.toString(),
            recipientName = recipientName,
            avatarUrl = avatar,
            avatarInitials = "" + surname.firstOrNull() + name.firstOrNull(),
        )
    }

    private fun CoralPrice.toObject() = State.BonusBalanceViewObject(
        balance = amount.formatAmount(true),
        currencyCode = currency,
        sign = currency.toCurrencySymbol()
    )

    /**
     * Accepts a comma as decimal separator and spaces as grouping, e.g. "1 234,5" gives 1234.5;
     * other text throws NumberFormatException.
     */
    fun String.toFormattedDouble() =
        this
            .replace(",", ".")
            .replace(" ", "").toDouble()

    companion object {
        // Matched against the exception message of a failed transfer.
        const val CODE_RECIPIENT_NOT_FOUND = 404
        const val CODE_CURRENCY_ZONE_MISMATCH = 400
        const val CODE_RECIPIENT_IS_BLOCKED = 423

        const val MEMBER_ID_MAX_LENGTH = 7
        const val TRANSFER_MINIMUM_POINTS = 10
        const val MONTH_PATTERN = "yyMM"

        @Parcelize
        data class OutputResult(
            val id: String,
            val name: String,
            val avatar: String,
            val points: Int
        ) : Parcelable
    }
}
