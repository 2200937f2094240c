/*
 * Renders a file download sheet whose content is driven entirely by
 * state.downloadBottomSheetState: a header row with the file's type icon and name, then controls
 * chosen by the sheet's current stage. The composable keeps no state of its own, and every user
 * action leaves through the emitter callback as an Intent. Moving between the menu, loading and
 * done stages happens only when the caller passes a new State. Menu clicks go through two helper
 * functions that receive both the emitter and the current state, while dismiss, cancel and open
 * emit fixed intents directly.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Draws the download bottom sheet and its menu, loading and done stages.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadBottomSheet(
    state: State,
    emitter: (Intent) -> Unit
) {
    // Dismissal is only reported as DismissDialogDownloadIntent; nothing here hides the sheet, so
    // closing it depends on how that intent is handled.
    CoralBottomSheet(
        onDismiss = { emitter(Intent.DismissDialogDownloadIntent) }
    ) {
        // The header row is shown in every stage; its full width is what lets the name text below
        // take all space the icon leaves.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The start padding uses l, matching the horizontal l padding of the buttons below, so
            // the icon lines up with them; contentDescription is null because the file name beside
            // it carries the meaning.
            Image(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        start = CoralTheme.dimens.l,
                        end = CoralTheme.dimens.m,
                        top = CoralTheme.dimens.m,
                        bottom = CoralTheme.dimens.m
                    )
                    .size(size = CoralTheme.dimens.common.iconSize),
                painter = painterResource(state.downloadBottomSheetState.fileTypeIcon.iconRes),
                contentDescription = null
            )
            // weight(1f) gives the name every bit of width left after the fixed-size icon, so a
            // long name wraps inside the row instead of pushing the icon out.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                text = state.downloadBottomSheetState.name,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelLg
            )
        }

        // This gap between header and stage controls is the same for all three stages.
        Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

        // Exactly one branch is drawn per composition, picked by the stage value in the state.
        when (state.downloadBottomSheetState.stage) {
            State.DownloadBottomSheetState.DownloadBottomSheetStage.MENU -> {
                // Both menu buttons hand the helper the state captured in this composition, so a
                // click acts on the values currently on screen.
                CoralButton(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .fillMaxWidth()
                        .padding(horizontal = CoralTheme.dimens.l),
                    text = stringResource(id = R.string.file_storage_download_button),
                    onClick = {
                        downloadBottomSheetDownloadClick(emitter, state)
                    }
                )
                // The vertical padding also spaces this secondary share button from the download
                // button above it.
                CoralButton(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(
                            horizontal = CoralTheme.dimens.l,
                            vertical = CoralTheme.dimens.m
                        )
                        .fillMaxWidth(),
                    appearance = ButtonAppearance.SecondaryDefault,
                    text = stringResource(id = R.string.file_storage_share_button),
                    onClick = {
                        downloadBottomSheetShareClick(emitter, state)
                    }
                )
            }

            State.DownloadBottomSheetState.DownloadBottomSheetStage.LOADING -> {
                // Groups the loading label, the progress bar and the cancel button in one vertical
                // stack.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The fixed progress label uses the primary colour and bodyMd, and the
                        // changing detail beside it is styled lighter.
                        Text(
                            modifier = Modifier.padding(
                                start = CoralTheme.dimens.l,
                                top = CoralTheme.dimens.l
                            ),
                            text = stringResource(id = R.string.file_storage_progress_title),
                            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                            style = CoralTheme.typography.bodyMd,
                        )
                        // progressTitle is not plain text; asString() turns it into the string
                        // shown, with tertiary colour and the smaller bodySm style.
                        Text(
                            modifier = Modifier.padding(
                                start = CoralTheme.dimens.s,
                                top = CoralTheme.dimens.l
                            ),
                            text = state.downloadBottomSheetState.progressTitle.asString(),
                            color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                            style = CoralTheme.typography.bodySm,
                        )
                    }

                    // progressValue is passed through unchanged; the all-round l padding also
                    // provides the space above the cancel button.
                    CoralLinearProgressIndicator(
                        progress = state.downloadBottomSheetState.progressValue,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(all = CoralTheme.dimens.l)
                    )

                    // Cancel only emits ClickButtonCancelIntent, and the sheet keeps showing this
                    // loading stage until the caller supplies a different stage.
                    CoralButton(
                        modifier = Modifier
                            .align(Alignment.Start)
                            .fillMaxWidth()
                            .padding(horizontal = CoralTheme.dimens.l),
                        appearance = ButtonAppearance.SecondaryDefault,
                        text = stringResource(id = R.string.file_storage_cancel_button),
                        onClick = { emitter(Intent.ClickButtonCancelIntent) }
                    )
                }
            }

            State.DownloadBottomSheetState.DownloadBottomSheetStage.DONE -> {
                // In the done stage the open button is the only action, emitting
                // ClickButtonOpenIntent with no extra data.
                CoralButton(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .fillMaxWidth()
                        .padding(horizontal = CoralTheme.dimens.l),
                    text = stringResource(id = R.string.file_storage_open_button),
                    onClick = {
                        emitter(Intent.ClickButtonOpenIntent)
                    }
                )
            }
        }
    }
}
