package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.garrorel.cc3.presentation.base.composables.screens.CoralEmpty
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralSearchTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.TextFieldSize
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun Content(state: State, emitter: (Intent) -> Unit) {

    Column {
        Spacer(modifier = Modifier.padding(top = CoralTheme.dimens.s))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = CoralTheme.dimens.l, end = CoralTheme.dimens.s),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CoralSearchTextField(
                modifier = Modifier.weight(1f),
                size = TextFieldSize.Small,
                text = UiText(R.string.file_storage_search),
                onValueChange = remember(emitter) { { emitter(Intent.ChangeTextSearchIntent(it)) } }
            )

            CoralIcon(
                modifier = Modifier.padding(start = CoralTheme.dimens.s),
                icon = R.drawable.ic_app_sort,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = remember(emitter) {
                    { emitter(Intent.ClickButtonSortIntent) }
                }
            )
        }

        // The when covers every ListViewStage, so a new stage will not compile until it is handled
        // here.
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

    ErrorDialog(state = state.errorDialogState, emitter = emitter)

    // The sheet is composed only while visible, so hiding it removes it from composition entirely.
    if (state.downloadBottomSheetState.isVisible) {
        DownloadBottomSheet(state = state, emitter = emitter)
    }
    if (state.sortBottomSheetState.isVisible) {
        SortBottomSheet(state = state, emitter = emitter)
    }

    // Back presses go to the screen as an intent instead of the default back behaviour, and
    // remember keeps one callback until emitter changes.
    BackHandler(onBack = remember(emitter) {
        { emitter(Intent.ClickBackIntent) }
    })
}
