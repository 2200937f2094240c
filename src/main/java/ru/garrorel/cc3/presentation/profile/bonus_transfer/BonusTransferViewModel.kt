package ru.garrorel.cc3.presentation.profile.bonus_transfer

import android.os.Parcelable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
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
            initialState = State()

            // The balance is loaded once on start and again on every retry
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // flatMapConcat handles one retry at a time, so a retry sent during a load starts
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

            // The text is stored at once; a complete member id also looks the recipient up.
            intent<Intent.ChangeTextMemberIdIntent> {
                flatMapConcat(ChangeTextMemberIdFlowLambda(this@BonusTransferViewModel, getBonusRecipientUseCase))
            }

            // Validation writes the error and button fields next to the entered points.
            intent<Intent.ChangeTextPointsIntent> {
                transform { intent ->
                    val validated = validateTransferBonusInput(intent.text, currentState.recipientIsVisible)
                    emit(state(ChangeTextPointsStateChange(intent, validated)))
                }
            }

            intent<Intent.ChangeBalanceAccountIntent> {
                val changeBalanceAccountFlow = this
                flow { transformChangeBalanceAccount(changeBalanceAccountFlow, this@BonusTransferViewModel) }
            }

            intent<Intent.ClickButtonConfirmIntent> {
                // Recipient and amount are read from currentState when the intent is handled.
                flatMapConcat { intent -> ClickButtonConfirmHandler(addBonusTransferUseCase, this@BonusTransferViewModel)(intent) }
            }

            // Removing the recipient clears the member lookup fields; the points stay in state.
            intent<Intent.ClickButtonRemoveRecipientIntent> {
                map { state(ClearInputsStateChange) }
            }

            // Back from the transfer error screen removes the cover and shows the form again.
            intent<Intent.ClickButtonBackErrorIntent> {
                map { state(LoadingStateChange(false)) }
            }

            intent<Intent.ClickButtonConfirmSuccessIntent> {
                map { effect(NavigateBackEffectProvider) }
            }

            intent<Intent.ClickBackAppBarIntent> {
                map { effect(ToNavigateBackEffect) }
            }

            intent<Intent.KeyboardActionDoneIntent> {
                map { effect(ClearFocusAfterPointsEffect) }
            }
        }
    }

    /**
     * The returned State only carries transferBonusSupportingText, isTransferBonusError and
     * isEnableButton; other fields keep their defaults. Checks run in order: empty, non-digit,
     * above balance, below minimum.
     */
    fun validateTransferBonusInput(transferBonusPointsInput: String, recipientIsVisible: Boolean): State {
        val errorMsg = State(
            transferBonusSupportingText = UiText.EMPTY,
            isTransferBonusError = false,
            isEnableButton = false
        )

        // Empty input shows no error and keeps the button disabled.
        return if (transferBonusPointsInput.isEmpty()) {
            errorMsg
        } else if (!transferBonusPointsInput.all { it.isDigit() }) {
            errorMsg.copy(
                transferBonusSupportingText = UiText(R.string.bonus_transfer_error_is_digit)
            )
        } else if (transferBonusPointsInput.toBigInteger().toDouble() > currentState.availableBonus) {
            errorMsg.copy(
                transferBonusSupportingText = UiText.Plurals(
                    R.plurals.bonus_transfer_error_maximum_points,
                    (transferBonusPointsInput.toFormattedDouble() - currentState.availableBonus).toInt(),
                    (transferBonusPointsInput.toFormattedDouble() - currentState.availableBonus).toInt()
                ),
                isTransferBonusError = true
            )
        } else if (transferBonusPointsInput.toInt() < TRANSFER_MINIMUM_POINTS) {
            errorMsg.copy(
                transferBonusSupportingText = UiText(R.string.bonus_transfer_error_minimum_points),
                isTransferBonusError = true
            )
        } else {
            errorMsg.copy(
                isEnableButton = recipientIsVisible
            )
        }
    }

    internal fun Recipient.toObject(): State.BonusRecipientViewObject {
        // Surname plus first initial, e.g. "Smith" and "John" give "Smith J.".
        val recipientName = surname + " " + name.firstOrNull() + "."
        return State.BonusRecipientViewObject(
            id = id.toString(),
            name = recipientName,
            avatar = avatar,
            avatarPlaceholder = "" + surname.firstOrNull() + name.firstOrNull(),
        )
    }

    internal fun CoralPrice.toObject() = State.BonusBalanceViewObject(
        balance = amount.formatAmount(true),
        currencyCode = currency,
        currencySymbol = currency.toCurrencySymbol()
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
        // Status codes of a failed transfer or recipient lookup.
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
