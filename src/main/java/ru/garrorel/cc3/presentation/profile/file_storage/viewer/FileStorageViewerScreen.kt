/*
 * Shows one stored file full-screen, with a top bar for its name and a "more" action, the image
 * loaded from the state's link, and an optional bottom sheet to download, share and open the file.
 * FileStorageViewerScreen binds FileStorageViewerViewModel, sends its one-off effects to the
 * caller's callbacks or to an activity launch, and passes the state and the intent emitter down to
 * Root. Root stacks the app bar above a crossfade that can replace the content with an error view.
 * Content draws the image and adds DownloadBottomSheet only while its visibility flag is set. Each
 * click or dismiss here is sent to the view model as an Intent through the emitter, so this file
 * never changes state itself.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAsyncImage
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.extensions.startActivity
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The three callbacks are the only ways this screen reaches the outside: back navigation, an app
 * restart and returning the chosen file's id.
 */
@Composable
fun FileStorageViewerScreen(
    navigateBack: () -> Unit,
    restartApp: () -> Unit,
    sendResult: (selectedFilesIds: Long) -> Unit,
) {
    // Inside this block, state, emitter, context and handleEffects are used without qualifiers, so
    // they come from the ViewModelScreen scope bound to FileStorageViewerViewModel.
    ViewModelScreen(FileStorageViewerViewModel::class) {
        // Effects are one-shot events kept apart from state. Each branch forwards one of them, and
        // sendResult receives the effect's fileId as a Long.
        handleEffects {
            when (it) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.SendResultEffect -> sendResult(it.fileId)
                // A failed launch shows the effect's error text as a toast.
                is Effect.StartActivityEffect -> context.startActivity(it.intent, ShowErrorToastAction(this, it))

                is Effect.RestartAppEffect -> restartApp()
            }
        }
        // Root reads the current state, so the tree below redraws whenever the view model
        // publishes a new State.
        Root(state, emitter)
    }
}

/**
 * statusBarsPadding keeps the app bar from drawing under the system status bar.
 */
@Composable
internal fun Root(
    state: State,
    emitter: (intent: Intent) -> Unit,
) = Column(
    modifier = Modifier.fillMaxSize().statusBarsPadding(),
) {
    // The title is the file's name from state. The back arrow and the "more" icon only emit
    // intents, and the view model decides what follows.
    CoralRegularAppBar(
        title = state.name,
        onBackClick = { emitter(Intent.ClickBackAppBarIntent) },
        actions = {
            CoralIcon(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                icon = R.drawable.ic_app_more,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = { emitter(Intent.ClickActionMoreIntent) },
            )
        },
    )
    // The content lambda draws the normal screen. The trailing lambda draws whatever cover state
    // asks for in its place.
    CoralCoverCrossfade(
        coverState = state.coverState,
        content = { Content(state, emitter) },
    ) {
        // Error is the only cover handled here. Its retry emits the retryIntent stored in the
        // error state, so whoever built that state chooses what gets retried.
        when (it) {
            is State.CoverState.Error -> CoralError(it.errorData) { emitter(it.retryIntent) }
        }
    }
}

@Composable
fun Content(
    state: State,
    emitter: (intent: Intent) -> Unit,
) {
    // ContentScale.Fit scales the image so it is shown whole inside the padded area, leaving empty
    // bands when the aspect ratios differ. Placeholder fills the area until the image at
    // state.link arrives.
    CoralAsyncImage(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.m,
                end = CoralTheme.dimens.m,
                bottom = CoralTheme.dimens.m,
            ),
        url = state.link,
        contentScale = ContentScale.Fit,
        placeholder = { Placeholder() },
    )
    // The sheet stays composed only while isVisible is true. Dismissing it emits an intent, and
    // the view model must clear the flag for it to go away.
    if (state.downloadBottomSheetState.isVisible) {
        DownloadBottomSheet(state, emitter)
    }
}

/**
 * The copy(0.5f) call sets the first parameter, alpha, so the placeholder is the default
 * background at half opacity with a centered spinner.
 */
@Composable
fun Placeholder() = Box(
    modifier = Modifier.fillMaxSize()
        .background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal.copy(0.5f))
) {
    CircularProgressIndicator(
        modifier = Modifier
            .size(CoralTheme.dimens.common.loadingIndicatorSize)
            .align(Alignment.Center),
        color = CoralTheme.colors.contentForegroundColorPrimaryPrimary,
    )
}

/**
 * The header row shows an icon and the sheet's file name (downloadBottomSheetState.name, not
 * state.name). Below it, the controls switch on the sheet's stage.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadBottomSheet(
    state: State,
    emitter: (intent: Intent) -> Unit,
) {
    // Swiping or tapping outside emits DismissDialogDownloadIntent. This composable does not hide
    // the sheet itself.
    CoralBottomSheet(onDismiss = { emitter(Intent.DismissDialogDownloadIntent) }) {
        Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon is decorative, so contentDescription is null and accessibility services
            // skip it.
            Image(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        start = CoralTheme.dimens.l,
                        top = CoralTheme.dimens.m,
                        end = CoralTheme.dimens.m,
                        bottom = CoralTheme.dimens.m,
                    ).size(CoralTheme.dimens.common.iconSize),
                painter = painterResource(R.drawable.img_file_storage_file_image),
                contentDescription = null,
            )
            // weight(1f) gives the name all width left after the icon, so a long name wraps or
            // truncates instead of pushing the icon out.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                text = state.downloadBottomSheetState.name,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelLg,
            )
        }
        Spacer(modifier = Modifier.height(CoralTheme.dimens.l))
        // A when over the three-value stage enum, so adding a stage fails compilation until it is
        // handled here.
        when (state.downloadBottomSheetState.stage) {
            State.DownloadBottomSheetState.DownloadBottomSheetStage.MENU -> {
                // Download and Share both carry downloadBottomSheetState.id, so they act on the
                // file the sheet was opened for and not on one read later.
                CoralButton(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .fillMaxWidth()
                        .padding(horizontal = CoralTheme.dimens.l),
                    text = stringResource(R.string.file_storage_download_button),
                    onClick = {
                        emitter(
                            Intent.ClickButtonDownloadIntent(
                                id = state.downloadBottomSheetState.id
                            ),
                        )
                    },
                )
                CoralButton(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(
                            horizontal = CoralTheme.dimens.l,
                            vertical = CoralTheme.dimens.m,
                        )
                        .fillMaxWidth(),
                    appearance = ButtonAppearance.SecondaryDefault,
                    text = stringResource(R.string.file_storage_share_button),
                    onClick = {
                        emitter(
                            Intent.ClickButtonShareIntent(
                                id = state.downloadBottomSheetState.id,
                            ),
                        )
                    },
                )
            }

            // The LOADING stage shows a fixed title, a progress text from the state, a progress
            // bar and a cancel button.
            State.DownloadBottomSheetState.DownloadBottomSheetStage.LOADING -> {
                Column {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            modifier = Modifier
                                .padding(
                                    start = CoralTheme.dimens.l,
                                    top = CoralTheme.dimens.l,
                                ),
                            text = stringResource(R.string.file_storage_progress_title),
                            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                            style = CoralTheme.typography.bodyMd,
                        )
                        // progressTitle is a text value resolved with asString() at composition
                        // time, so its wording comes from the view model.
                        Text(
                            modifier = Modifier
                                .padding(
                                    start = CoralTheme.dimens.s,
                                    top = CoralTheme.dimens.l,
                                ),
                            text = state.downloadBottomSheetState.progressTitle.asString(),
                            color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                            style = CoralTheme.typography.bodySm,
                        )
                    }
                    // progressValue is used as a width fraction, so it is expected in 0 to 1. For
                    // example, 0.25 on a 320 dp wide track fills 80 dp.
                    CoralLinearProgressIndicator(
                        progress = state.downloadBottomSheetState.progressValue,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(CoralTheme.dimens.l),
                    )
                    // Cancel carries no id, so the view model must know which download is running.
                    CoralButton(
                        modifier = Modifier
                            .align(Alignment.Start)
                            .fillMaxWidth()
                            .padding(horizontal = CoralTheme.dimens.l),
                        appearance = ButtonAppearance.SecondaryDefault,
                        text = stringResource(R.string.file_storage_cancel_button),
                        onClick = { emitter(Intent.ClickButtonCancelIntent) },
                    )
                }
            }

            // DONE offers a single Open button. Like Cancel, it sends no id.
            State.DownloadBottomSheetState.DownloadBottomSheetStage.DONE -> {
                CoralButton(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .fillMaxWidth()
                        .padding(horizontal = CoralTheme.dimens.l),
                    text = stringResource(R.string.file_storage_open_button),
                    onClick = { emitter(Intent.ClickButtonOpenIntent) },
                )
            }
        }
    }
}

/**
 * Draws a thin bar: the outer box is the rounded track, and the inner box is the filled share of
 * its width.
 */
@Composable
fun CoralLinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = CoralTheme.colors.contentBackgroundColorPositiveExplicit,
    trackColor: Color = CoralTheme.colors.interactionBackgroundColorGhostNormal,
) {
    // The track's height is dimens.xs, and the inner fill takes the same height through
    // fillMaxHeight.
    Box(
        modifier = modifier
            .height(CoralTheme.dimens.xs)
            .background(
                color = trackColor,
                shape = CoralTheme.shapes.rounded2Xs,
            ),
    ) {
        // Filled part of the track, proportional to progress
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress)
                .background(color = color),
        )
    }
}

/**
 * The preview builds State from only id and name, so every other field keeps its default. The
 * empty emitter drops all intents.
 */
@Preview
@Composable
private fun ImagePreview() = CoralTheme {
    Root(
        State(id = 0L, name = "\u0414\u0438\u0441\u0442\u0440\u0438\u0431\u044c\u044e\u0442\u043e\u0440\u0441\u043a\u0438\u0439 \u043a\u0438\u0442.png"),
    ) { }
}
