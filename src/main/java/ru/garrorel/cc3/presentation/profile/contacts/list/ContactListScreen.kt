/*
 * Renders the contact list screen, turning each user action into an Intent for a view model and
 * each view-model Effect into a navigation or platform call. ContactListScreen binds
 * ContactListViewModel through ViewModelScreen, forwards the result flag as an intent, maps
 * effects to the caller's callbacks, then passes state and emitter to Root. Root puts the app bar
 * above a crossfade between a loading or error cover and Content. Content and the composables
 * below it only read State and emit Intents, leaving counting, filtering and navigation decisions
 * to the view model; the label row alone keeps local scroll state, which it uses to derive what it
 * shows.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.CoralTabs
import ru.garrorel.cc3.presentation.base.composables.compound.TabItem
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralMessengerButton
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralSearchTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.TextFieldSize
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.extensions.startActivity
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The result flag is handed to the view model as an intent; every other parameter is a navigation
 * action that an Effect resolves to, so this screen never navigates on its own.
 */
@Composable
fun ContactListScreen(
    result: Boolean,
    navigateBack: () -> Unit,
    navigateToEditContact: () -> Unit,
    navigateToDeviceContacts: () -> Unit,
    navigateToContact: (Long) -> Unit,
    restartApp: () -> Unit,
) {
    // The state, emitter, handleEffects and context used below are not declared here, so they come
    // from the scope ViewModelScreen gives this block.
    ViewModelScreen(ContactListViewModel::class) {
        // Keyed on result, so the intent is sent on first composition and again whenever the value
        // changes. For example, false then true emits twice, while a recomposition that keeps the
        // same value emits nothing.
        LaunchedEffect(result) {
            emitter(Intent.ReceiveResultIntent(result))
        }

        // Each Effect subtype maps to one callback. Effects never touch the drawn state, which
        // arrives separately through state.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.NavigateToEditContactEffect -> navigateToEditContact()
                is Effect.NavigateToDeviceContactsEffect -> navigateToDeviceContacts()
                is Effect.NavigateToContactEffect -> navigateToContact(effect.id)
                is Effect.StartActivityEffect -> context.startActivity(effect.intent) {
                    // The lambda given to the startActivity extension shows effect.errorText as a
                    // toast; that extension decides when the lambda runs.
                    context.showToast(effect.errorText)
                }
                is Effect.RestartAppEffect -> restartApp()
            }
        }

        Root(state, emitter)
    }
}

@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    // statusBarsPadding pushes the app bar below the system status bar, because the column
    // otherwise fills the whole screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CoralRegularAppBar(
            title = stringResource(R.string.contacts_title),
            onBackClick = { emitter(Intent.ClickBackAppBarIntent) },
        )

        // CoralCoverCrossfade decides from coverState whether Content or the cover is drawn. The
        // cover lambda handles the Loading and Error subtypes.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = { coverState ->
                when (coverState) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> CoralError(coverState.errorData) { emitter(coverState.retryIntent) }
                }
            },
        )
    }
}

@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l),
            contentAlignment = Alignment.TopStart,
        ) {
            // The list order fixes what a tab index means: 0 is all, 1 active and 2 inactive, and
            // ClickTabIntent carries that index back. Each count is formatted into its string
            // resource on every composition.
            val tabs = listOf(
                TabItem(name = stringResource(R.string.contacts_tag_all, state.allContactsCount)),
                TabItem(name = stringResource(R.string.contacts_tag_active, state.activeContactsCount)),
                TabItem(name = stringResource(R.string.contacts_tag_inactive, state.inactiveContactsCount)),
            )
            CoralTabs(
                items = tabs,
                selectedItemIndex = state.selectedTabIndex,
                onClick = { index -> emitter(Intent.ClickTabIntent(index)) },
            )
        }

        Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.l),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No current value is passed in; each edit is emitted as ChangeTextSearchIntent with
            // the new text. weight(1f) gives the field all width the two icons leave free.
            CoralSearchTextField(
                modifier = Modifier.weight(1f),
                size = TextFieldSize.Small,
                hintText = UiText(R.string.contacts_search),
                onValueChange = { value -> emitter(Intent.ChangeTextSearchIntent(value)) },
            )
            CoralIcon(
                modifier = Modifier.padding(start = CoralTheme.dimens.s),
                icon = R.drawable.ic_app_sort,
                tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
                onClick = {},
            )
            CoralIcon(
                icon = R.drawable.ic_contacts_filter_settings,
                tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
                onClick = {},
            )
        }

        Spacer(modifier = Modifier.height(CoralTheme.dimens.xxl))

        // Both buttons only emit intents; any navigation comes back from the view model as an
        // Effect.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = CoralTheme.dimens.l, end = CoralTheme.dimens.l, bottom = CoralTheme.dimens.m),
            appearance = ButtonAppearance.SecondaryDefault,
            text = stringResource(R.string.contacts_add_button),
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_app_plus),
                    contentDescription = null,
                )
            },
            onClick = { emitter(Intent.ClickButtonCreateContactIntent) },
        )

        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = CoralTheme.dimens.l, end = CoralTheme.dimens.l, bottom = CoralTheme.dimens.m),
            appearance = ButtonAppearance.SecondaryNeutral,
            text = stringResource(R.string.contacts_add_from_address_book_button),
            onClick = { emitter(Intent.ClickButtonImportContactsIntent) },
        )

        // An empty contacts list swaps the LazyColumn for the stub, which uses fillMaxSize to take
        // the remaining height.
        if (state.contacts.isNotEmpty()) {
            ContactsList(state.contacts, emitter)
        } else {
            ContactsListEmpty()
        }
    }
}

@Composable
fun ContactsList(
    contacts: List<State.ContactViewObject>,
    emitter: (Intent) -> Unit,
) {
    // No item keys are given, so rows are identified by their position in the list.
    LazyColumn(modifier = Modifier.padding(top = CoralTheme.dimens.l)) {
        // The index from itemsIndexed is ignored; each row needs only its contact.
        itemsIndexed(contacts) { _, item -> ContactItem(item, emitter) }

        item {
            // A fixed 88 dp of empty space follows the last contact inside the scrolling list.
            Spacer(modifier = Modifier.height(88.dp))
        }
    }
}

/**
 * Tapping anywhere on the row emits ClickItemContactIntent. The messenger and phone buttons inside
 * it emit their own intents with the same contact id.
 */
@Composable
fun ContactItem(
    contact: State.ContactViewObject,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = { emitter(Intent.ClickItemContactIntent(contact.id)) },
            )
            .background(CoralTheme.colors.actionBackgroundColorNeutralInvertActive, CoralTheme.shapes.rectangle),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.s,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = contact.fullName,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelLg,
            )

            // The messenger button appears only when messengerContact is non-empty. Its intent
            // carries just the id, so the view model must look the contact up again.
            if (contact.messengerContact.isNotEmpty()) {
                CoralMessengerButton(
                    modifier = Modifier
                        .padding(start = CoralTheme.dimens.m)
                        .size(CoralTheme.dimens.common.iconSize),
                    messenger = contact.messengerType,
                    onClick = { emitter(Intent.ClickButtonMessengerIntent(contact.id)) },
                )
            }

            // The phone button is always shown, whatever the contact's data.
            CoralIcon(
                modifier = Modifier.padding(start = CoralTheme.dimens.s),
                icon = R.drawable.ic_app_phone,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = { emitter(Intent.ClickButtonPhoneIntent(contact.id)) },
            )
        }

        // An empty note adds no text and no top padding, so the labels sit directly under the name
        // row.
        if (contact.note.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .padding(
                        start = CoralTheme.dimens.l,
                        top = CoralTheme.dimens.s,
                        end = CoralTheme.dimens.l,
                    ),
                text = contact.note,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd,
            )
        }

        ContactLabels(contact)

        // A Spacer has no size of its own; the bottom padding alone makes it xl tall.
        Spacer(modifier = Modifier.padding(bottom = CoralTheme.dimens.xl))

        CoralHorizontalDivider(modifier = Modifier.align(Alignment.CenterHorizontally))
    }
}

/**
 * Draws one label as a bordered pill with a single line of text.
 */
@Composable
fun LabelItemView(text: String) {
    Card(
        shape = CoralTheme.shapes.circle,
        colors = CardDefaults.cardColors(CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal),
        border = BorderStroke(CoralTheme.dimens.line, CoralTheme.colors.contentBorderColorNeutralImplicit),
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.s, vertical = CoralTheme.dimens.xxs),
            text = text,
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.labelXs,
            maxLines = 1,
        )
    }
}

/**
 * Fills the free space and centres a title and a message. It has no actions, so adding a contact
 * still goes through the buttons above it.
 */
@Composable
fun ContactsListEmpty() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.padding(bottom = CoralTheme.dimens.l),
            text = stringResource(R.string.contacts_stub_title),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg,
        )

        Text(
            modifier = Modifier.padding(bottom = CoralTheme.dimens.l),
            text = stringResource(R.string.contacts_stub_text),
            color = CoralTheme.colors.actionBorderColorNeutralSolidNormal,
            style = CoralTheme.typography.bodyMd,
        )
    }
}

@Composable
fun ContactLabels(contact: State.ContactViewObject) {
    // With no labels nothing is composed, so no list state is remembered and no empty row adds top
    // padding.
    if (contact.labels.isNotEmpty()) {
        val listState = rememberLazyListState()
        // remember is keyed on the labels list, so a new list builds a new derived state.
        // derivedStateOf re-runs getDisplayItems whenever the observable values it reads change,
        // including any listState fields it reads. structuralEqualityPolicy passes a result on
        // only when it differs by equals, so an equal list does not recompose the row.
        val itemsToShow by remember(contact.labels) {
            derivedStateOf(structuralEqualityPolicy()) { contact.labels.getDisplayItems(listState) }
        }

        LazyRow(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.m,
                end = CoralTheme.dimens.l,
            ),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
        ) {
            // The row draws itemsToShow, which is what getDisplayItems returns, not the raw labels
            // list.
            items(itemsToShow.size) { index ->
                LabelItemView(itemsToShow[index])
            }
        }
    }
}

@Composable
@Preview
private fun Preview() {
    CoralTheme(false) {

    }
}
