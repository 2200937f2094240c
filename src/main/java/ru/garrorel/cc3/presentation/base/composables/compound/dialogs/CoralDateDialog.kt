/*
 * Shows a modal calendar that only accepts past days and returns the picked day as epoch
 * milliseconds. CoralDateDialog computes today's cutoff once, builds a picker state seeded from
 * currentDateMillis that rejects days at or after the cutoff, and wraps a themed DatePicker in a
 * DatePickerDialog. The confirm button reads the shared picker state and passes its selection to
 * onConfirm, while dismissing the dialog calls onDismiss.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDate
import java.time.ZoneOffset
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CoralDateDialog(
    currentDateMillis: Long? = null,
    confirmText: String,
    onConfirm: (dateMillis: Long) -> Unit = {},
    onDismiss: () -> Unit = {},
) {

    // The local calendar date is anchored at UTC midnight because the picker reports each day as
    // UTC midnight millis. If today is the 10th locally, the cutoff is the 10th at 00:00 UTC.
    // Since remember has no keys, the cutoff does not move if the dialog stays open past midnight.
    val startOfTodayMillis = remember {
        LocalDate.now()
            .atStartOfDay(ZoneOffset.UTC)
            .toInstant()
            .toEpochMilli()
    }

    // currentDateMillis only seeds the initial selection, and later picks live in this state
    // object.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = currentDateMillis,
        // Only dates before today can be picked
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // The strict comparison excludes today itself. With a cutoff on the 10th, the 9th
                // is the last day that can be picked.
                return utcTimeMillis < startOfTodayMillis
            }
        }
    )

    // The confirm button stays disabled while nothing is selected, so a click normally passes a
    // real date and not the 0L fallback.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = CoralTheme.dimens.l,
                        end = CoralTheme.dimens.l,
                        bottom = CoralTheme.dimens.l,
                    ),
                text = confirmText,
                enabled = datePickerState.selectedDateMillis != null,
                onClick = {
                    onConfirm(datePickerState.selectedDateMillis ?: 0L)
                },
            )
        },
        colors = DatePickerDefaults.colors(
            containerColor = CoralTheme.colors.contentBackgroundColorDefaultSolidNormal
        ),
        shape = CoralTheme.shapes.roundedLg,
        content = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Title, headline and the input-mode toggle are turned off, which leaves just the
                // calendar grid. The picker needs its own color set because the dialog's colors
                // only cover its container.
                DatePicker(
                    state = datePickerState,
                    title = null,
                    headline = null,
                    showModeToggle = false,
                    colors = DatePickerDefaults.colors(
                        containerColor = CoralTheme.colors.contentBackgroundColorDefaultSolidNormal,
                        weekdayContentColor = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        navigationContentColor = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        yearContentColor = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        currentYearContentColor = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        selectedYearContentColor = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        selectedYearContainerColor = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                        dayContentColor = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        selectedDayContainerColor = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                        selectedDayContentColor = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        todayContentColor = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        todayDateBorderColor = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    ),
                )
            }
        }
    )
}

/**
 * Renders the dialog with no initial selection and the default no-op callbacks.
 */
@Preview
@Composable
private fun Preview() {
    CoralTheme {
        CoralDateDialog(
            currentDateMillis = null,
            confirmText = "Выбрать",
        )
    }
}
