package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.profile.TransferBalance
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.profile.transfer_account.AddTransferAccountUseCase
import ru.garrorel.cc3.domain.profile.transfer_account.GetTransferBalanceUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@KoinViewModel
class TransferAccountViewModel(
    getTransferBalanceUseCase: GetTransferBalanceUseCase,
    getLocaleUseCase: GetLocaleUseCase,
    addTransferAccountUseCase: AddTransferAccountUseCase
): MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            setInitialState(State())

            // Balances are loaded once on start and again on every replicable intent
            snapshots += flowOf(Unit).flatMapConcat(balanceLoader(getLocaleUseCase, getTransferBalanceUseCase, this@TransferAccountViewModel))
            snapshots += intents
                .replicableIntentMap()
                .replicableIntentFlatMap()
                .flatMapConcat(balanceLoader(getLocaleUseCase, getTransferBalanceUseCase, this@TransferAccountViewModel))

            snapshots += intents
                .filterIsInstance<Intent.SetPoints>()
                .map {
                    // The raw input is stored without checks; range validation happens only on
                    // Apply.
                    state { copy(selectedBonuses = it.points) }
                }

            // Switching selection drops any pending input and clears both error flags.
            snapshots += intents
                .filterIsInstance<Intent.SelectChanged>()
                .map {
                    state {
                        // With the other amount, the typed bonuses are kept. Otherwise the first
                        // checked balance is used. Either way it falls back to 0.
                        val points = if (it.hasOther) selectedBonuses ?: 0 else balances.firstOrNull { b -> b.checked }?.bonuses ?: 0
                        copy(
                            points = points,
                            selectedBonuses = null,
                            selectError = false,
                            inputError = false,
                            showModal = it.hasOther
                        )
                    }
                }

            // The modal opens only on valid input; otherwise the input error is flagged instead.
            snapshots += intents
                .filterIsInstance<Intent.Apply>()
                .map {
                    state {
                        val selected = selectedBonuses
                        // Valid only when 0 < selected <= availableBonuses. With 500 available,
                        // 500 passes but 0, 501 or null fail.
                        val isValidSelectedBonuses = selected != null && selected <= availableBonuses && selected > 0
                        copy(
                            showModal = isValidSelectedBonuses,
                            inputError = !isValidSelectedBonuses
                        )
                    }
                }

            // SetAccount is also consumed below by addAccountHandler. This branch only raises the
            // loading cover.
            snapshots += intents
                .filterIsInstance<Intent.SetAccount>()
                .map {
                    state {
                        copy(coverState = State.CoverState.Loading)
                    }
                }

            // Going back restarts the app rather than returning a state.
            snapshots += intents
                .filterIsInstance<Intent.GoBack>()
                .map {
                    effect {
                        Effect.RestartAppEffect
                    }
                }

            snapshots += intents
                .filterIsInstance<Intent.CloseContextualError>()
                .map {
                    state {
                        copy(contextualError = false)
                    }
                }

            snapshots += intents
                .filterIsInstance<Intent.ResetInputError>()
                .map {
                    state {
                        copy(inputError = false)
                    }
                }

            snapshots += intents
                .filterIsInstance<Intent.CloseModal>()
                .transform {
                    emit(
                        state {
                            copy(
                                showModal = false
                            )
                        }
                    )
                }

            snapshots += intents
                .filterIsInstance<Intent.SetAccount>()
                .flatMapConcat(addAccountHandler(this@TransferAccountViewModel, addTransferAccountUseCase))

            // Each error outcome clears the loading cover raised on SetAccount, so the screen
            // stays usable.
            snapshots += intents
                .filterIsInstance<DataError.Remote.BadRequest>()
                .map {
                    state {
                        copy(inputError = true, coverState = null)
                    }
                }

            snapshots += intents
                .filterIsInstance<DataError.Domain.TransferIsNotAvailable>()
                .map {
                    state {
                        copy(contextualError = true, coverState = null)
                    }
                }

            snapshots += intents
                .filterIsInstance<DataError.Domain.TransferIsNotPossible>()
                .map {
                    state {
                        copy(placeholderIsVisible = true, coverState = null)
                    }
                }
        }
    }

    companion object {
        /**
         * Month values keep the month in their last two digits, e.g. 1203 % 100 = 3, March. A
         * remainder outside 1..12 makes Month.of throw.
         */
        const val MONTH_MODIFIER = 100
        const val CODE_REQUEST_VALIDATION = 400
        const val CODE_TRANSFER_IS_NOT_AVAILABLE = 404
        const val CODE_TRANSFER_IS_NOT_POSSIBLE = 406
        /**
         * The expiry warning is shown when 3 or fewer days remain, and only on the first balance.
         */
        const val MAX_REMAINING_DAYS = 3
    }

    data class InputResult(
        val id: String,
        val name: String,
        val avatar: String,
        val points: Int
    )

    // The month number is taken from the last two digits of the stored month value
    internal fun TransferBalance.toObject(locale: Locale, isChecked: Boolean, warningIsVisible: Boolean, remainingDays: Int) =
        State.TransferBalanceViewObject(
            bonuses = availableBonuses,
            reservedBonuses = reservedBonuses,
            monthName = Month.of(month % MONTH_MODIFIER).getDisplayName(TextStyle.FULL_STANDALONE, locale),
            timespan = month.toString(),
            checked = isChecked,
            warningIsVisible = warningIsVisible,
            remainingDays = remainingDays
        )

}
