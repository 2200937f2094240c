package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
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
            initialState = State()

            // Balances are loaded once on start and again on every retry from the error cover
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                flatMapConcat(TransferBalanceLoader(getLocaleUseCase, getTransferBalanceUseCase, this@TransferAccountViewModel))
            }

            // A recipient returned by the add-recipient screen joins the selected month.
            intent<Intent.ReceiveResultIntent> {
                val results = this
                flow { collectAccountIntents(results, this@TransferAccountViewModel) }
            }

            // Switching the month drops the recipients picked for the previous one.
            intent<Intent.ClickButtonMonthIntent> {
                MonthStateFlow(this, this@TransferAccountViewModel)
            }

            intent<Intent.ClickButtonAddRecipientIntent> {
                AddRecipientEffectFlow(this, this@TransferAccountViewModel)
            }

            // Deleting asks first; the dialog removes the recipient or is dismissed.
            intent<Intent.ClickButtonDeleteRecipientIntent> {
                TransferAccountViewModelMapFlow3(this, this@TransferAccountViewModel)
            }

            intent<Intent.ClickButtonRemoveIntent> {
                RemoveIntentStateFlow(this, this@TransferAccountViewModel)
            }

            intent<Intent.DismissDialogRemoveIntent> {
                DismissDialogStateFlow(this, this@TransferAccountViewModel)
            }

            intent<Intent.ClickButtonHelpIntent> {
                HelpIntentStateFlow(this, this@TransferAccountViewModel)
            }

            intent<Intent.ClickActionCloseHelpIntent> {
                TransferAccountViewModelMapFlow2(this, this@TransferAccountViewModel)
            }

            // The account for the selected month is created with its recipients.
            intent<Intent.ClickButtonConfirmIntent> {
                flatMapConcat(ConfirmTransferAccountAction(this@TransferAccountViewModel, addTransferAccountUseCase))
            }

            intent<Intent.ClickButtonConfirmSuccessIntent> {
                TransferAccountViewModelMapFlow11(this, this@TransferAccountViewModel)
            }

            // Back from the transfer error screen removes the cover and shows the form again.
            intent<Intent.ClickButtonBackErrorIntent> {
                BackErrorIntentStateFlow(this, this@TransferAccountViewModel)
            }

            intent<Intent.ClickBackAppBarIntent> {
                TransferAccountViewModelMapFlow12(this, this@TransferAccountViewModel)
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
            availableBonuses = availableBonuses,
            reservedBonuses = reservedBonuses,
            monthResult = Month.of(month % MONTH_MODIFIER).getDisplayName(TextStyle.FULL_STANDALONE, locale),
            date = month.toString(),
            isChecked = isChecked,
            warningIsVisible = warningIsVisible,
            remainingDays = remainingDays
        )

}
