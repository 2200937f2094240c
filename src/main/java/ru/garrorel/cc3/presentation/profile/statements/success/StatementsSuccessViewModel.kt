/*
 * Builds the confirmation screen shown after a statement request. On first bind it follows the
 * locale flow and, for each locale, formats the current date and time plus an optional month into
 * state. The two click intents map straight to navigation effects: one to history, one back.
 */
package ru.garrorel.cc3.presentation.profile.statements.success

import androidx.lifecycle.SavedStateHandle
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.extensions.toFormatter
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class StatementsSuccessViewModel(
    handle: SavedStateHandle,
    getLocaleUseCase: GetLocaleUseCase,
) : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            initialState = State()
            // flatMapConcat takes locale emissions one at a time, so each new locale reformats the
            // texts with a fresh LocalDateTime.now() reading.
            firstBindIntent { flatMapConcat { getLocaleUseCase().map { locale ->
                val now = LocalDateTime.now()
                val dateText = UiText(R.string.statements_success_date,
                    now.format(dateFormatter(locale)),
                    now.format(timeFormatter)
                )
                // The month line is shown only when both month and year were passed
                val monthText =
                    (handle.get<Int>(ARGUMENT_MONTH)).let { month ->
                        val year = handle.get<Int>(ARGUMENT_YEAR)
                            // YearMonth.of throws if the month is outside 1..12; with month 3 and
                            // year 2024, the texts come from the LLLL yyyy pattern as the
                            // standalone month name followed by 2024.
                            if (month != null && year != null)
                                UiText(R.string.statements_success_month,
                                    YearMonth.of(year, month).format(monthFormatter(locale))
                                )
                            else UiText.EMPTY
                        }
                // copy gets its arguments by position, so it relies on the first two State
                // properties being in this order.
                state { copy(dateText, monthText) }
            } } }
            intent<Intent.ClickButtonConfirmIntent> { map { effect { Effect.NavigateToHistoryEffect } } }
            intent<Intent.ClickBackIntent> { map { effect { Effect.NavigateBackEffect } } }}
    }

    companion object {

        const val ARGUMENT_MONTH = "month"

        const val ARGUMENT_YEAR = "year"

        /**
         * One instance serves every locale because the H:mm pattern has no localized text fields.
         */
        private val timeFormatter: DateTimeFormatter = "H:mm".toFormatter()

        private fun dateFormatter(locale: Locale) = "d MMMM".toFormatter(locale)

        private fun monthFormatter(locale: Locale) = "LLLL yyyy".toFormatter(locale)
    }
}
