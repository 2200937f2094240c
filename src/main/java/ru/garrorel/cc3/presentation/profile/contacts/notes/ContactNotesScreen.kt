/*
 * Renders the list of notes kept for one contact and turns user actions into intents for a view
 * model that Koin provides. ContactNotesScreen links the view model's state and emitter through a
 * Builder. It sends the incoming result flag as an intent whenever that flag changes, and it maps
 * each effect to one of the navigation callbacks its caller passes in. Root draws the app bar and
 * hands the state's coverState to CoralCoverCrossfade, which shows either Content or a loading or
 * error cover. Content holds the search field, the note list and the add button, and NoteItem
 * draws each note as a card with its text above its date.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralSearchTextField
import ru.garrorel.cc3.presentation.base.utils.CoralLongPreview
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme
import androidx.compose.ui.res.painterResource

@Composable
fun ContactNotesScreen(
    result: Boolean,
    navigateBack: () -> Unit,
    navigateToContactAddNote: (Long) -> Unit,
    sendResult: () -> Unit,
    restartApp: () -> Unit,
) {
    // koinViewModel resolves the view model from Koin for the current ViewModelStoreOwner, so the
    // same instance is kept across recompositions.
    val viewModel: ContactNotesViewModel = koinViewModel()
    val mvi = Builder<Intent, Effect, State>(LocalContext.current, viewModel.state, viewModel.emitter)

    // The handler is read on each effect, so the one set by mvi.handleEffects below is used
    viewModel.handleEffects(remember(mvi) { { effect: Effect -> mvi.effectsHandler(effect) } })

    // Keyed on result, so the intent is sent on first composition and again only when the flag
    // changes, not on every recomposition.
    LaunchedEffect(result) {
        mvi.emitter(Intent.ReceiveResultIntent(result))
    }

    // Each branch only calls the matching callback from the caller, so the navigation itself stays
    // outside this screen.
    mvi.handleEffects { effect ->
        when (effect) {
            is Effect.NavigateBackEffect -> navigateBack()
            is Effect.NavigateToContactAddNoteEffect -> navigateToContactAddNote(effect.id)
            is Effect.SendResultEffect -> sendResult()
            is Effect.RestartAppEffect -> restartApp()
        }
    }

    // Root takes only plain state and an emitter, which is what lets Preview draw it with a
    // hand-built State and a no-op emitter.
    Root(mvi.state, mvi.emitter)
}

@Composable
fun Root(
    state: State,
    emitIntent: (Intent) -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .statusBarsPadding(),
    ) {
        CoralRegularAppBar(
            title = stringResource(R.string.contact_notes_title),
            onBackClick = remember(emitIntent) { { emitIntent(Intent.ClickBackAppBarIntent) } },
        )

        CoralCoverCrossfade(
            coverState = state.coverState,
            content = {
                Content(state, emitIntent)
            },
            cover = { coverState ->
                when (coverState) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> CoralError(
                        errorData = coverState.errorData,
                        onRetry = remember(emitIntent, coverState) { {
                            // Each Error cover carries its own retryIntent, so retry replays
                            // whatever intent that error state was built with.
                            emitIntent(coverState.retryIntent)
                        } },
                    )
                }
            }
        )
    }
}
@Composable
fun Content(
    state: State,
    emitIntent: (Intent) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The field is given no value from state and emits ChangeTextSearchIntent with the whole
        // current text on every change, so the list only changes when a new state.notes arrives.
        CoralSearchTextField(
            modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
            hintText = UiText(R.string.contacts_search),
            onValueChange = { emitIntent(Intent.ChangeTextSearchIntent(it)) }
        )

        // weight(1f) gives the list all the height left after the search field and button, so the
        // button stays at the bottom however many notes there are.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // The index is ignored and no key is given, so rows are tracked by position, and
                // each row shows only interaction and createdAt.
                itemsIndexed(state.notes) { _, note ->
                    NoteItem(note.interaction, note.createdAt)
                }
            }
        }
        CoralButton(
            modifier = Modifier
                .padding(CoralTheme.dimens.l)
                .fillMaxWidth(),
            appearance = ButtonAppearance.SecondaryDefault,
            text = stringResource(R.string.contact_notes_add_button),
            leadingIcon = { Icon(Icons.Default.Add, contentDescription = null) },
            onClick = { emitIntent(Intent.ClickButtonAddNoteIntent) }
        )
        // This handler is registered only while Content is composed.
        BackHandler {
            emitIntent(Intent.ClickBackIntent)
        }
    }
}
@Composable
fun NoteItem(text: String, date: String) {
    // Padding is set only at start, end and bottom, so each pair of cards is separated by a single
    // l-sized gap.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = CoralTheme.dimens.l, end = CoralTheme.dimens.l, bottom = CoralTheme.dimens.l),
        colors = CardDefaults.cardColors(
            containerColor = CoralTheme.colors.contentBackgroundColorDefaultSolidNormal
        ),
        border = BorderStroke(CoralTheme.dimens.line, CoralTheme.colors.contentBorderColorNeutralImplicit)
    ) {
        Column {
            Text(
                text = text,
                modifier = Modifier.padding(start = CoralTheme.dimens.l, top = CoralTheme.dimens.m, end = CoralTheme.dimens.l),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd
            )

            // The date uses the secondary colour and a smaller style than the note text, and its
            // top gap is xs so it sits close under the text.
            Text(
                text = date,
                modifier = Modifier.padding(start = CoralTheme.dimens.l, top = CoralTheme.dimens.xs, bottom = CoralTheme.dimens.m),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodySm
            )
        }
    }
}

@Composable
@CoralLongPreview
private fun Preview() {
    // Sample notes with distinct ids, shown through Root with no cover.
    val noteList = listOf(
        State.NoteViewObject(0L, "Заметка", "14.04.2024"),
        State.NoteViewObject(1L, "Ещё заметка", "15.04.2024")
    )
    CoralTheme {
        Root(
            state = State(noteList, null),
            emitIntent = {}
        )
    }
}

/**
 * Draws the ic_app_plus drawable as a decorative icon, with a null content description so
 * accessibility services skip it.
 */
private val ContactNotesScreenIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_app_plus),
        contentDescription = null,
    )
}
