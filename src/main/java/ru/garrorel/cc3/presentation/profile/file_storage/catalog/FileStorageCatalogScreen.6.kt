package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun SortBottomSheet(state: State, emitter: (Intent) -> Unit) {
    // Keyed on emitter, the same lambda instance is kept across recompositions; a new emitter
    // yields a new lambda that calls it.
    val onDismiss: () -> Unit = remember(emitter) {
        { emitter(Intent.DismissDialogSortIntent) }
    }

    CoralBottomSheet(
        onDismissRequest = onDismiss
    ) {
        Text(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.m
                ),
            text = stringResource(R.string.file_storage_sort_title),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg,
        )

        // Modifier order matters: background is applied before padding, so it covers the padded
        // area while the content is inset by dimens.l on every side.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = CoralTheme.colors.interactionBackgroundColorGhostNormal)
                .padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = CoralTheme.dimens.l
                ),
            border = BorderStroke(
                CoralTheme.dimens.line,
                CoralTheme.colors.contentBorderColorNeutralImplicit
            )

        ) {
            Column(
                modifier = Modifier.background(
                    color = CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Remembered per emitter, like onDismiss, so SortRadioButton gets a stable
                // callback.
                val onSortByName: () -> Unit = remember(emitter) {
                    { emitter(Intent.ClickButtonSortByNameIntent) }
                }
                SortRadioButton(
                    stringResource(R.string.file_storage_sort_by_name),
                    state.sortBottomSheetState.sortByName,
                    onSortByName
                )

                CoralHorizontalDivider()

                val onSortByDate: () -> Unit = remember(emitter) {
                    { emitter(Intent.ClickButtonSortByDateIntent) }
                }
                // The date option is shown as the inverse of sortByName, so exactly one of the two
                // buttons is always selected and there is no state with neither.
                SortRadioButton(
                    stringResource(R.string.file_storage_sort_by_date),
                    !state.sortBottomSheetState.sortByName,
                    onSortByDate
                )
            }
        }
    }
}

/**
 * Sends only the file's id in the share intent.
 */
private fun onShareClick(emitter: (Intent) -> Unit, file: State.DirectoryViewObject) {
    emitter.invoke(Intent.ClickButtonShareIntent(file.id))
}
