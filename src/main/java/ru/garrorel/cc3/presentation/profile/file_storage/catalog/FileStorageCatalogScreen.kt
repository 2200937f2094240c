/*
 * Shows a file storage catalog in which folders and files can be searched, sorted, opened,
 * downloaded and shared. FileStorageCatalogScreen gets the view model from Koin, wraps its state
 * and emitter in a Builder, passes the incoming result in as an intent, and turns view-model
 * effects into navigation, toasts, activity starts or an app restart. Root and Content render
 * everything from one State snapshot: the cover, the list stage, an error dialog and two bottom
 * sheets, each switched on by flags in State. Every user action goes back as an Intent through the
 * single emitter, so the view model alone decides what changes.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.extensions.startActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.resources.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import ru.garrorel.cc3.presentation.base.composables.screens.CoralEmpty
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralSearchTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.TextFieldSize
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Card
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralMessageDialog
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.DialogButton
import androidx.compose.ui.tooling.preview.Preview


/**
 * Entry composable for the catalog: result is forwarded to the view model as an intent, and the
 * three callbacks are only called in response to effects, never directly from the UI.
 */
@Composable
fun FileStorageCatalogScreen(
    result: Long,
    navigateBack: () -> Unit,
    navigateToFileViewer: (fileId: Long, name: String, link: String) -> Unit,
    restartApp: () -> Unit
) {
    val context = LocalContext.current

    // koinViewModel resolves the instance from the current ViewModelStoreOwner, so the same view
    // model, and its state, survives recomposition and configuration changes.
    val viewModel = koinViewModel<FileStorageCatalogViewModel>()
    // Builder ties the view model's state and emitter to the context; everything below reads
    // state, emitter and context through arch rather than the view model.
    val arch = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)

    // The handler is read on each effect, since it is only assigned by arch.handleEffects below.
    viewModel.handleEffects(remember(arch) { { arch.effectsHandler(it) } })

    // Keyed on result, so ReceiveResultIntent is sent once on first composition and again only
    // when a different result value arrives, not on every recomposition.
    LaunchedEffect(result) { arch.emitter.invoke(Intent.ReceiveResultIntent(result)) }

    // Maps each effect to a side effect outside the view model; navigation and restart are
    // delegated to the caller's lambdas, so this screen holds no navigation logic itself.
    arch.handleEffects { effect ->
        when (effect) {
            is Effect.NavigateBackEffect -> navigateBack()
            is Effect.NavigateToFileViewerEffect -> navigateToFileViewer(
                effect.id,
                effect.name,
                effect.link
            )

            is Effect.ShowToastEffect -> arch.context.showToast(effect.text)
            // If the activity can't be started, the effect's error text is shown as a toast.
            is Effect.StartActivityEffect -> arch.context.startActivity(effect.intent, ShowStartActivityErrorAction(arch, effect))

            is Effect.RestartAppEffect -> restartApp()
        }
    }

    // Only the state snapshot and emitter go down the tree, so child composables never touch the
    // view model or arch directly.
    Root(arch.state, arch.emitter)
}


// Lays out the app bar and the cover crossfade with its loading and error states.
@Composable
internal fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    // statusBarsPadding keeps the app bar below the system status bar, and fillMaxSize lets the
    // crossfade take the remaining height.
    Column(
        modifier = Modifier.fillMaxSize().statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The app bar back arrow sends ClickBackAppBarIntent, a different intent from the system
        // back button's ClickBackIntent in Content, so the view model can tell the two apart.
        CoralRegularAppBar(
            title = stringResource(R.string.file_storage_title),
            onBackClick = { emitter(Intent.ClickBackAppBarIntent) }
        )
        // Loading shows a spinner; Error shows CoralError, whose retry re-emits the intent stored
        // in the error state, so the view model chooses what to repeat.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = {
                when (it) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> CoralError(
                        errorData = it.errorData,
                        onRetry = { emitter(it.retryIntent) }
                    )
                }
            }
        )
    }
}


/**
 * Draws the search row, then one of two empty placeholders or the list according to listViewStage,
 * and finally overlays the error dialog and any visible bottom sheet.
 */
@Composable
fun Content(state: State, emitter: (Intent) -> Unit) {

    Column {
        // Gives a small top gap between the app bar and the search row.
        Spacer(modifier = Modifier.padding(top = CoralTheme.dimens.s))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = CoralTheme.dimens.l, end = CoralTheme.dimens.s),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the field take all width left beside the sort icon; every text
            // change is sent as ChangeTextSearchIntent, so filtering is done by the view model.
            CoralSearchTextField(
                modifier = Modifier.weight(1f),
                size = TextFieldSize.Small,
                hintText = UiText(R.string.file_storage_search),
                onValueChange = remember(emitter) { { emitter(Intent.ChangeTextSearchIntent(it)) } }
            )

            // Tapping sort only sends ClickButtonSortIntent; the sheet appears once the view model
            // sets sortBottomSheetState.isVisible.
            CoralIcon(
                modifier = Modifier.padding(start = CoralTheme.dimens.s),
                icon = R.drawable.ic_app_sort,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = remember(emitter) {
                    { emitter(Intent.ClickButtonSortIntent) }
                }
            )
        }

        // The view model picks the stage: FOLDER_IS_EMPTY for a folder with no entries,
        // SEARCH_IS_EMPTY when the search leaves nothing, and DIRECTORY_LIST otherwise; each stage
        // maps to exactly one branch.
        when (state.listViewStage) {
            State.ListViewStage.FOLDER_IS_EMPTY -> {
                CoralEmpty(
                    title = UiText(R.string.file_storage_empty_list_title),
                    subtitle = UiText(R.string.file_storage_empty_list_subtitle)
                )
            }
            State.ListViewStage.SEARCH_IS_EMPTY -> {
                CoralEmpty(
                    title = UiText(R.string.catalog_search_empty_title),
                    subtitle = UiText(R.string.catalog_search_empty_subtitle)
                )
            }
            State.ListViewStage.DIRECTORY_LIST -> DirectoryList(state, emitter)
        }
    }

    // Called unconditionally because ErrorDialog checks isVisible itself, unlike the bottom
    // sheets, which are guarded here.
    ErrorDialog(state = state.errorDialogState, emitter = emitter)

    // The two sheet checks are independent, so if both flags were true both sheets would be
    // composed, the sort sheet last.
    if (state.downloadBottomSheetState.isVisible) {
        DownloadBottomSheet(state = state, emitter = emitter)
    }
    if (state.sortBottomSheetState.isVisible) {
        SortBottomSheet(state = state, emitter = emitter)
    }

    // Intercepts the system back press whenever Content is composed and hands it to the view model
    // as ClickBackIntent instead of leaving the screen directly.
    BackHandler(onBack = remember(emitter) {
        { emitter(Intent.ClickBackIntent) }
    })
}


/**
 * Lazily lists state.directories, with a trailing spacer so the last row can scroll clear of the
 * bottom edge.
 */
@Composable
fun DirectoryList(
    state: State,
    emitter: (Intent) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.padding(top = CoralTheme.dimens.s),
    ) {
        // Items have no explicit key, so they are tracked by position. Files and folders are
        // drawn by DirectoryListItemContent.
        items(count = state.directories.size) { index ->
            with(DirectoryListItemContent(state.directories, emitter)) { invoke(index) }
        }

        // Trailing space at the end of the list
        item {
            // heightIn sets a minimum height of 64 dp for the trailing space.
            Spacer(modifier = Modifier.heightIn((64).dp))
        }
    }
}

/**
 * Folder row: the whole row is clickable through onClick, and the divider sits outside the Row, so
 * it is not part of the click area.
 */
@Composable
fun FolderItem(
    directory: State.DirectoryViewObject,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.rippleClickable(
            shape = CoralTheme.shapes.rectangle,
            onClick = onClick,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The folder image gets padding but no size modifier, so it is drawn at the drawable's own
        // size, unlike the file icon in FileItem.
        Image(
            painter = painterResource(id = R.drawable.img_file_storage_folder),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.m,
                    end = CoralTheme.dimens.m,
                    bottom = CoralTheme.dimens.m,
                ),
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = directory.name,
                modifier = Modifier.padding(top = CoralTheme.dimens.l),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = CoralTheme.typography.labelLg,
            )
            // quantityFile is a UiText resolved here, for example a plural resource with a count
            // of 371 as in the preview.
            Text(
                text = directory.quantityFile.asString(),
                modifier = Modifier.padding(bottom = CoralTheme.dimens.l),
                color = CoralTheme.colors.actionBorderColorNeutralSolidNormal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = CoralTheme.typography.bodyMd,
            )
        }

        // The forward arrow is decorative (null content description) and uses the shared icon
        // size.
        Icon(
            painter = painterResource(id = R.drawable.ic_app_arrow_forward),
            contentDescription = null,
            modifier = Modifier
                .padding(end = CoralTheme.dimens.l)
                .align(Alignment.CenterVertically)
                .size(CoralTheme.dimens.common.iconSize),
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        )
    }
    CoralHorizontalDivider()
}


// A single file row: its icon, name, size, date and action buttons, followed by a divider.
@Composable
fun FileItem(
    file: State.DirectoryViewObject,
    emitter: (Intent) -> Unit,
    onClick: () -> Unit
) {
    // File row: tapping the row calls onClick, while the trailing icons send their own intents
    // directly through emitter.
    Row(
        modifier = Modifier.rippleClickable(
            shape = CoralTheme.shapes.rectangle,
            onClick = onClick
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon comes from the file type's iconRes and is forced to the common icon size so all
        // file types line up.
        Image(
            painter = painterResource(file.fileTypeIcon.iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.m,
                    end = CoralTheme.dimens.m,
                    bottom = CoralTheme.dimens.m
                )
                .size(CoralTheme.dimens.common.iconSize)
        )
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = file.name,
                modifier = Modifier.padding(top = CoralTheme.dimens.l),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CoralTheme.typography.labelLg
            )
            // Size text is a UiText, for example file_storage_file_size formatted with 1024 in the
            // preview.
            Text(
                text = file.size.asString(),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                maxLines = 1,
                style = CoralTheme.typography.bodySm
            )
            // createdAt is inserted as a ready-made string into the date resource, so any date
            // formatting has to happen before it reaches State.
            Text(
                text = stringResource(
                    ru.garrorel.cc3.presentation.resources.R.string.file_storage_file_date,
                    file.createdAt
                ),
                modifier = Modifier.padding(bottom = CoralTheme.dimens.l),
                color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                maxLines = 1,
                style = CoralTheme.typography.bodySm
            )
        }

        // The download icon and its spacer are shown together only when downloadButtonIsVisible is
        // true, so hiding it leaves no gap before the share icon.
        if (file.downloadButtonIsVisible) {
            CoralIcon(
                icon = ru.garrorel.cc3.presentation.resources.R.drawable.ic_file_storage_download,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = {
                    emitter.invoke(
                        Intent.ClickButtonDownloadIntent(
                            id = file.id
                        )
                    )
                }
            )
            Spacer(modifier = Modifier.width(CoralTheme.dimens.s))
        }

        // Share is always shown and sends ClickButtonShareIntent with the same file id the
        // download button uses.
        CoralIcon(
            modifier = Modifier.padding(end = CoralTheme.dimens.s),
            icon = ru.garrorel.cc3.presentation.resources.R.drawable.ic_app_share,
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            onClick = {
                emitter.invoke(
                    Intent.ClickButtonShareIntent(
                        id = file.id
                    )
                )
            }
        )
    }
    CoralHorizontalDivider()
}


/**
 * Sort sheet with two options driven by one Boolean: sortByName = true checks the name row, and
 * false checks the date row, so exactly one row is marked at a time.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SortBottomSheet(state: State, emitter: (Intent) -> Unit) {
    // Dismissing the sheet does not hide it locally; DismissDialogSortIntent must make the view
    // model clear the visibility flag.
    val onDismiss: () -> Unit = remember(emitter) {
        { emitter(Intent.DismissDialogSortIntent) }
    }

    CoralBottomSheet(
        onDismiss = onDismiss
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

        // background comes before padding, so the ghost background fills the full width and the l
        // padding then insets the bordered card inside it.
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
            // The inner column paints its own background over the card's content area, behind both
            // option rows.
            Column(
                modifier = Modifier.background(
                    color = CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Remembered per emitter so the lambda passed to SortRadioButton stays stable
                // across recompositions.
                val onSortByName: () -> Unit = remember(emitter) {
                    { emitter(Intent.ClickButtonSortByNameIntent) }
                }
                SortRadioButton(
                    stringResource(R.string.file_storage_sort_by_name),
                    state.sortBottomSheetState.sortByName,
                    onSortByName
                )

                CoralHorizontalDivider()

                // The date option is the negation of sortByName, so clicking it only sends the
                // intent; the check moves once the view model updates the flag.
                val onSortByDate: () -> Unit = remember(emitter) {
                    { emitter(Intent.ClickButtonSortByDateIntent) }
                }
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
 * Sends a share intent for the given entry's id, the same intent the share icon in FileItem builds
 * inline.
 */
private fun onShareClick(emitter: (Intent) -> Unit, file: State.DirectoryViewObject) {
    emitter.invoke(Intent.ClickButtonShareIntent(file.id))
}


// Radio-style row used to pick a sort option: a clickable row with a label,
// a flexible spacer and a check icon tinted by the selection state.
@Composable
fun SortRadioButton(
    text: String,
    selected: Boolean,
    onSelect: () -> Unit,
) {
    // The row itself has no end padding; the check icon supplies its own 16 dp end padding
    // instead.
    Row(
        modifier = Modifier
            .rippleClickable(shape = CoralTheme.shapes.rectangle, onClick = onSelect)
            .padding(
                start = CoralTheme.dimens.xxs,
                top = CoralTheme.dimens.m,
                end = 0.dp,
                bottom = CoralTheme.dimens.m
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(start = CoralTheme.dimens.l),
            text = text,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd
        )

        // The weighted spacer pushes the check icon to the far end, whatever the label's length.
        Spacer(modifier = Modifier.weight(1f))

        // The icon is kept when unselected and only its tint changes, so both rows keep the same
        // layout.
        val iconTint = when (selected) {
            true -> CoralTheme.colors.actionForegroundColorPrimaryNormal
            else -> CoralTheme.colors.interactionBackgroundColorGhostNormal
        }

        Icon(
            painter = painterResource(id = R.drawable.ic_app_check),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp),
            tint = iconTint,
        )
    }
}


// Download button click in the download bottom sheet.
internal fun downloadBottomSheetDownloadClick(emitter: (Intent) -> Unit, state: State) {
    // Uses the id held in downloadBottomSheetState, not a row's id, so it acts on whichever entry
    // the sheet was opened for.
    emitter.invoke(
        Intent.ClickButtonDownloadIntent(
            state.downloadBottomSheetState.id
        )
    )
}

// Share button click in the download bottom sheet.
internal fun downloadBottomSheetShareClick(emitter: (Intent) -> Unit, state: State) {
    // Same id source as the download click, so share and download from the sheet target the same
    // entry.
    emitter.invoke(
        Intent.ClickButtonShareIntent(
            state.downloadBottomSheetState.id
        )
    )
}

/**
 * Two-layer bar: a rounded track of height xs and a filled box whose width is the progress
 * fraction of the track, for example 0.25 fills a quarter.
 */
@Composable
fun CoralLinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = CoralTheme.colors.contentBackgroundColorPositiveExplicit,
    trackColor: Color = CoralTheme.colors.interactionBackgroundColorGhostNormal,
) {
    Box(
        modifier = modifier
            .height(CoralTheme.dimens.xs)
            .background(trackColor, CoralTheme.shapes.rounded2Xs),
        contentAlignment = Alignment.TopStart,
    ) {
        // fillMaxWidth(progress) measures against the track's width, so callers pass a fraction in
        // 0..1 rather than a percentage.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress)
                .background(color),
        )
    }
}

/**
 * Shows the title and message from ErrorDialogState only while it is visible; OK and outside
 * dismissal both send DismissDialogErrorIntent, so the view model handles them the same way.
 */
@Composable
private fun ErrorDialog(state: State.ErrorDialogState, emitter: (Intent) -> Unit) {
    if (state.isVisible) {
        CoralMessageDialog(
            title = state.title,
            message = state.message,
            confirmButton = DialogButton(
                text = UiText(R.string.app_ok),
                onClick = { emitter(Intent.DismissDialogErrorIntent) },
            ),
            onDismiss = { emitter(Intent.DismissDialogErrorIntent) },
        )
    }
}

/**
 * Builds a State with one folder-like entry (plural subtitle, empty size) and one file-like entry
 * (size text, file type, flags set to true) and renders the full Root with a no-op emitter.
 */
@Composable
private fun ContentPreview() {
    val state = State(
        listOf(
            State.DirectoryViewObject(
                0L,
                "Русский",
                "25.07.2024",
                false,
                "",
                UiText.EMPTY,
                UiText.Plurals(R.plurals.file_storage_folder_subtitle, 371, 371),
            ),
            State.DirectoryViewObject(
                0L,
                "Бизнесс-партнерство",
                "25.07.2024",
                true,
                "",
                UiText(R.string.file_storage_file_size, 1024),
                UiText.EMPTY,
                State.FileType.OTHER,
                true,
            ),
        )
    )

    CoralTheme {
        Root(state = state, emitter = {})
    }
}


/**
 * Sets only listViewStage to SEARCH_IS_EMPTY and leaves the rest of State at its defaults, so
 * Content shows the search-empty placeholder.
 */
@Preview
@Composable
private fun EmptyListPreview() {
    val state = State(
        listViewStage = State.ListViewStage.SEARCH_IS_EMPTY,
    )
    CoralTheme {
        Root(state, emitter = {})
    }
}
