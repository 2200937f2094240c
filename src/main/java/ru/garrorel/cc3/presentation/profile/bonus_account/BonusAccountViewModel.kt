/*
 * Builds the bonus account screen's state. At setup it loads the account through the use case,
 * turns every balance and operation into view objects, and swaps them into State through
 * ReplaceOperationsAndBalances. IndicateLoading drives the loading and error covers, and an
 * unauthorized failure goes to RestartAppAction. Clicking an operation hands the intent to
 * SelectOperationUpdate, dismissing the dialog applies HideStateUpdate, and back emits
 * NavigateBackEffectFactory. Every reaction is returned as a state(...) or effect(...) result
 * built from small function objects.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

import androidx.compose.ui.res.colorResource

import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map

import org.koin.android.annotation.KoinViewModel

import ru.garrorel.cc3.domain.base.entities.profile.BonusAccount
import ru.garrorel.cc3.domain.base.entities.profile.OperationCategory
import ru.garrorel.cc3.domain.base.extensions.getMonthName
import ru.garrorel.cc3.domain.profile.bonus_account.GetBonusAccountUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.formatAmount
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.toCurrencySymbol
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class BonusAccountViewModel(
    getBonusAccountUseCase: GetBonusAccountUseCase,
) : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            initialState = State()
            // The account loads once as soon as the model is set up, without waiting for any
            // intent. The error cover carries FirstBindIntent, so a retry from the error screen
            // reloads through here.
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // flatMapConcat finishes the current load before it starts the next one, so
                // repeated FirstBindIntents run in order rather than overlapping.
                flatMapConcat { loadBonusAccount(getBonusAccountUseCase) }
            }
            intent<Intent.ClickOperationItemIntent> {
                map { intent -> state(SelectOperationUpdate(this@BonusAccountViewModel, intent)) }
            }
            intent<Intent.DismissDialogOperationIntent> {
                map { state(HideStateUpdate) }
            }
            intent<Intent.ClickBackAppBarIntent> {
                map { effect(NavigateBackEffectFactory) }
            }
        }
    }

    /**
     * The use case emits pairs of account and locale. The formatter is rebuilt for each emission,
     * so dates and month names follow the locale that came with the data.
     */
    private fun loadBonusAccount(getBonusAccountUseCase: GetBonusAccountUseCase) =
        getBonusAccountUseCase(REPORTING_MONTH_COUNT)
            .map { (bonusAccount, locale) ->
                val formatter = DateTimeFormatter.ofPattern(DATE_PATTERN, locale)
                // operations are grouped by the month they were made in
                val operations = bonusAccount.operations.groupBy(
                    { operation -> operation.operationDate.getMonthName(locale) },
                    { operation -> operation.toObject(formatter, locale) },
                )
                // Balances keep the order the account lists them in.
                val balances = bonusAccount.balances.map { balance -> balance.toObject() }
                state(ReplaceOperationsAndBalances(operations, balances))
            }
            // An expired session restarts the app instead of showing an empty screen.
            .handleUnauthorizedError(RestartAppAction(this))
            .indicateLoading(IndicateLoading(this))

    internal fun BonusAccount.Balance.toObject(): State.BonusBalanceViewObject {
        return State.BonusBalanceViewObject(
            balance.formatAmount(true),
            currency.toCurrencySymbol(),
        )
    }

    internal fun BonusAccount.Operation.toObject(
        formatter: DateTimeFormatter,
        locale: Locale,
    ): State.BonusOperationViewObject {
        // Because this when is used as an expression over the enum, adding a new OperationCategory
        // stops compiling until it gets a string resource here.
        val categoryName = when (category) {
            OperationCategory.UNKNOWN -> R.string.bonus_account_category_unknown
            OperationCategory.WITHOUT -> R.string.bonus_account_category_without
            OperationCategory.TRANSFER_TO_ANOTHER_PERSON -> R.string.bonus_account_category_transfer_to_another_person
            OperationCategory.TRANSFER_FROM_ANOTHER_PERSON -> R.string.bonus_account_category_transfer_from_another_person
            OperationCategory.REFUND_OF_PAYMENT_FOR_EVENT -> R.string.bonus_account_category_refund_of_payment_for_event
            OperationCategory.COMPENSATION_OF_PAYMENT_FOR_EVENT -> R.string.bonus_account_category_compensation_of_payment_for_event
            OperationCategory.PAYMENT_FOR_EVENT -> R.string.bonus_account_category_payment_for_event
            OperationCategory.PAYMENT_FOR_ANOTHER_PERSON -> R.string.bonus_account_category_payment_for_another_person
            OperationCategory.ACCRUAL -> R.string.bonus_account_category_accrual
            OperationCategory.ISSUING -> R.string.bonus_account_category_issuing
        }
        // Arguments are positional, so their order must match the view object's constructor. The
        // colour is a trailing lambda because colorResource can only be called during composition.
        return State.BonusOperationViewObject(
            operationDate.format(formatter),
            operationDate.getMonthName(locale),
            operationType,
            currency.toCurrencySymbol(),
            totalWithSign(income, expense),
            categoryName,
            comment,
        ) {
            // This uses the same test as totalWithSign, so a green colour always goes with a
            // leading plus.
            if (income != null && income != 0.0) {
                colorResource(R.color.color_green_100)
            } else {
                colorResource(R.color.color_orange_100)
            }
        }
    }

    /**
     * Income wins when it is non-null and nonzero. For example, income 150.0 with expense 20.0
     * gives "+" before the formatted 150. Income 0.0 with expense 20.0 gives the formatted 20 with
     * no sign added. Both null gives "0".
     */
    private fun totalWithSign(income: Double?, expense: Double?): String {
        val value = if (income != 0.0 && income != null) income else expense
        val formattedValue = value?.formatAmount(true) ?: "0"
        return if (income != 0.0 && income != null) "+$formattedValue" else formattedValue
    }

    companion object {
        /**
         * Passed to the use case on every load.
         */
        const val REPORTING_MONTH_COUNT = 6
        /**
         * Day without a leading zero, the locale's short month name, and a four-digit year.
         */
        private const val DATE_PATTERN = "d MMM yyyy"
    }
}
