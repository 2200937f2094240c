/*
 * Shows a screen of device contacts grouped under letter headers, with a search field, a
 * select-all checkbox, a selection checkbox per contact and a bottom button to add the chosen
 * contacts. ContactDeviceContactsScreen binds to ContactDeviceContactsViewModel through
 * ViewModelScreen, which supplies state, emitter and handleEffects. The composables below only
 * read State and report user actions as Intent values through emitter; none of them changes state
 * itself. Results come back from the view model as effects: go back, ask for a runtime permission
 * (whose answer returns as an intent), or send the result. Root picks between the content and a
 * loading or error cover based on state.coverState.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.CoralCheckbox
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralSearchTextField
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The entry point of the screen. navigateBack and sendResult are called only when the view model
 * emits the matching effect, never straight from a click.
 */
@Composable
fun ContactDeviceContactsScreen(
    navigateBack: () -> Unit,
    sendResult: () -> Unit
) {
    // state, emitter and handleEffects are used unqualified inside this block, so they come from
    // the scope that ViewModelScreen provides for the given view model class.
    ViewModelScreen(ContactDeviceContactsViewModel::class) {

        // The launcher is registered during composition, so it exists before any
        // RequestPermissionEffect can arrive, and rememberLauncherForActivityResult keeps the same
        // launcher across recompositions. The granted or denied Boolean is wrapped in an intent,
        // so the view model, not the UI, decides what happens after the user answers.
        val permissionContactsRequest = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = { isPermissionEnabled ->
                emitter(Intent.ReceivePermissionResultIntent(isPermissionEnabled))
            }
        )

        // Each effect only triggers a side action here. The permission string carried by
        // RequestPermissionEffect goes to the launcher above, so its outcome comes back as
        // ReceivePermissionResultIntent.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.RequestPermissionEffect -> permissionContactsRequest.launch(effect.permission)
                is Effect.SendResultEffect -> sendResult()
            }
        }

        // Root gets the current state and runs again whenever the view model publishes a new one.
        Root(
            state,
            emitter
        )
    }
}

/**
 * Root depends only on its arguments, so Preview can render it with a fixed State and a no-op
 * emitter.
 */
@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    // statusBarsPadding keeps the app bar below the system status bar when the window is drawn
    // edge to edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // remember(emitter) keeps one callback instance while emitter stays the same, so the app
        // bar is not handed a new lambda on every recomposition.
        CoralRegularAppBar(
            title = stringResource(R.string.contact_device_title),
            onBackClick = remember(emitter) {
                {
                    emitter(Intent.ClickBackAppBarIntent)
                }
            }
        )

        // CoralCoverCrossfade decides from state.coverState whether to show Content or a cover.
        // The cover lambda handles two kinds of cover: Loading shows a progress indicator, and
        // Error shows an error view with a retry action.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = { cover ->
                when (cover) {
                    is State.CoverState.Loading -> {
                        CoralProgress()
                    }

                    is State.CoverState.Error -> {
                        CoralError(
                            errorData = cover.errorData,
                            onRetry = remember(emitter, cover) {
                                {
                                    emitter(cover.retryIntent)
                                }
                            }
                        )
                    }
                }
            }
        )
    }
}

/**
 * Holds the scrolling list and its controls. The Box lets the add button float over the bottom of
 * the list instead of taking its own row.
 */
@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    // The Column and the button are stacked, and the button is aligned to BottomCenter over the
    // end of the list. The LazyColumn's bottom content padding is what lets the last rows scroll
    // clear of it.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {

            // No text from State is passed in. Every change goes out as ChangeTextSearchIntent, so
            // any filtering happens in the view model, which sends back a new contacts map.
            CoralSearchTextField(
                modifier = Modifier
                    .padding(
                        horizontal = CoralTheme.dimens.l,
                        vertical = CoralTheme.dimens.m
                    ),
                hintText = UiText(R.string.contact_device_search),
                onValueChange = remember(emitter) {
                    { text ->
                        emitter(Intent.ChangeTextSearchIntent(text))
                    }
                }
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = CoralTheme.dimens.l,
                        top = CoralTheme.dimens.s,
                        end = CoralTheme.dimens.s,
                        bottom = CoralTheme.dimens.s
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.contact_device_select_all_checkbox),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.bodyMd,
                )

                // The checkbox shows state.isAllSelected and sends the requested value. What it
                // shows after a tap depends on the isAllSelected of the next state, not on the tap
                // itself.
                CoralCheckbox(
                    modifier = Modifier.padding(start = CoralTheme.dimens.s),
                    isChecked = state.isAllSelected,
                    onCheckedChange = remember(emitter) {
                        {
                            emitter(Intent.ChangeCheckedSelectAllIntent(it))
                        }
                    }
                )
            }

            // weight(1f) gives the list all the height left under the search field and the
            // select-all row inside the Column.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                contentPadding = PaddingValues(bottom = CoralTheme.dimens.common.columnContentBottomPadding),
                content = remember(state, emitter) {
                    {
                        // Each map entry becomes a sticky header holding its key, followed by that
                        // group's contacts, in the map's iteration order. For example, groups with
                        // 2 and 3 contacts give header, 2 rows, header, 3 rows: 7 items in all. No
                        // item keys are given, so the list tracks items by position.
                        state.contacts.forEach { group ->
                            stickyHeader {
                                // A sticky header stays pinned at the top while the rows of its
                                // group scroll under it.
                                LetterHeader(group.key)
                            }

                            // The index supplied by itemsIndexed is ignored. Each row gets the
                            // whole contact object and the emitter.
                            itemsIndexed(group.value) { _, item ->
                                ContactItem(item, emitter)
                            }
                        }
                    }
                }
            )
        }

        // The button is enabled only while state.isButtonEnable is true. A click just sends
        // ClickButtonAddContactsIntent; the screen is left only when the view model answers with
        // SendResultEffect.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(CoralTheme.dimens.l),
            appearance = ButtonAppearance.SecondaryDefault,
            text = stringResource(R.string.contact_device_button),
            enabled = state.isButtonEnable,
            onClick = remember(emitter) {
                {
                    emitter(Intent.ClickButtonAddContactsIntent)
                }
            }
        )
    }
}

/**
 * Draws one group's letter with a solid background, so rows scrolling under the pinned header do
 * not show through it, and then draws a divider.
 */
@Composable
fun LetterHeader(letter: UiText) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal),
        contentAlignment = Alignment.TopStart
    ) {
        // asString turns the UiText key into a displayed string during composition.
        Text(
            modifier = Modifier.padding(
                horizontal = CoralTheme.dimens.l,
                vertical = CoralTheme.dimens.m
            ),
            text = letter.asString(),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodyMd,
        )
    }

    CoralHorizontalDivider()
}

/**
 * A single contact row. Both a tap on the row and the checkbox send ClickItemContactIntent with
 * the contact's id, so selection is tracked by id in the view model.
 */
@Composable
fun ContactItem(
    contact: State.DeviceContactViewObject,
    emitter: (Intent) -> Unit
) {
    // The ripple click covers the whole Column, including the divider at its bottom, so the full
    // row area is tappable.
    Column(
        modifier = Modifier
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = remember(emitter, contact) {
                    {
                        // Keying remember on contact means that when a recomposition puts a
                        // different contact at this position, the callback sends the new contact's
                        // id rather than a stale one.
                        emitter(Intent.ClickItemContactIntent(contact.id))
                    }
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.s,
                    end = CoralTheme.dimens.s,
                    bottom = CoralTheme.dimens.s
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The avatar is sized from the shared contacts dimension, so every row keeps the same
            // height whatever image loads.
            CoralAvatarImage(
                modifier = Modifier.size(CoralTheme.dimens.contacts.avatarSize),
                model = contact.avatar
            )

            // The name and surname are joined through the app_format_join_words format resource.
            // weight(1f) lets the text take the free width and pushes the checkbox to the end of
            // the row.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = CoralTheme.dimens.xl),
                text = stringResource(
                    id = R.string.app_format_join_words,
                    contact.name,
                    contact.surname
                ),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd,
            )

            // The checkbox toggles the contact the same way as a tap on the row
            CoralCheckbox(
                modifier = Modifier.padding(start = CoralTheme.dimens.s),
                isChecked = contact.isSelected,
                onCheckedChange = remember(emitter, contact) {
                    {
                        // The Boolean passed to onCheckedChange is ignored. The view model works
                        // out the new selection from the id alone, the same as for a row tap.
                        emitter(Intent.ClickItemContactIntent(contact.id))
                    }
                }
            )
        }

        // Each contact ends with a divider inside its clickable Column, so the separators scroll
        // along with their rows.
        CoralHorizontalDivider()
    }
}

/**
 * Renders Root in light and dark variants with a hand-built State: one letter group of sample
 * contacts and a null coverState. Nothing in it talks to a view model.
 */
@PreviewLightDark
@Composable
private fun Preview() {

    // All the sample entries sit under one key, so the preview shows a single sticky header above
    // a list long enough to scroll.
    val state = State(
        contacts = mapOf(
            UiText("А") to listOf(
                State.DeviceContactViewObject(
                    id = 1234L,
                    avatar = "",
                    name = "Анна",
                    surname = "Ивановна",
                    phone = "+712312312",
                    email = "test@mail.example",
                    isSelected = true
                ),
                State.DeviceContactViewObject(
                    id = 1234L,
                    avatar = "",
                    name = "Алина",
                    surname = "Петрова",
                    phone = "+712312312",
                    email = "test@mail.example",
                    isSelected = false
                ),
                State.DeviceContactViewObject(
                    id = 1234L,
                    avatar = "",
                    name = "Анна",
                    surname = "Ивановна",
                    phone = "+712312312",
                    email = "test@mail.example",
                    isSelected = true
                ),
                State.DeviceContactViewObject(
                    id = 1234L,
                    avatar = "",
                    name = "Алина",
                    surname = "Петрова",
                    phone = "+712312312",
                    email = "test@mail.example",
                    isSelected = false
                ),
                State.DeviceContactViewObject(
                    id = 1234L,
                    avatar = "",
                    name = "Анна",
                    surname = "Ивановна",
                    phone = "+712312312",
                    email = "test@mail.example",
                    isSelected = true
                ),
                State.DeviceContactViewObject(
                    id = 1234L,
                    avatar = "",
                    name = "Алина",
                    surname = "Петрова",
                    phone = "+712312312",
                    email = "test@mail.example",
                    isSelected = false
                ),
                State.DeviceContactViewObject(
                    id = 1234L,
                    avatar = "",
                    name = "Анна",
                    surname = "Ивановна",
                    phone = "+712312312",
                    email = "test@mail.example",
                    isSelected = true
                ),
                State.DeviceContactViewObject(
                    id = 1234L,
                    avatar = "",
                    name = "Алина",
                    surname = "Петрова",
                    phone = "+712312312",
                    email = "test@mail.example",
                    isSelected = false
                ),
                State.DeviceContactViewObject(
                    id = 1234L,
                    avatar = "",
                    name = "Анна",
                    surname = "Ивановна",
                    phone = "+712312312",
                    email = "test@mail.example",
                    isSelected = true
                ),
                State.DeviceContactViewObject(
                    id = 1234L,
                    avatar = "",
                    name = "Алина",
                    surname = "Петрова",
                    phone = "+712312312",
                    email = "test@mail.example",
                    isSelected = false
                ),
                State.DeviceContactViewObject(
                    id = 1234L,
                    avatar = "",
                    name = "Анна",
                    surname = "Ивановна",
                    phone = "+712312312",
                    email = "test@mail.example",
                    isSelected = true
                ),
                State.DeviceContactViewObject(
                    id = 1234L,
                    avatar = "",
                    name = "Алина",
                    surname = "Петрова",
                    phone = "+712312312",
                    email = "test@mail.example",
                    isSelected = false
                ),
                State.DeviceContactViewObject(
                    id = 1234L,
                    avatar = "",
                    name = "Анна",
                    surname = "Ивановна",
                    phone = "+712312312",
                    email = "test@mail.example",
                    isSelected = true
                ),
                State.DeviceContactViewObject(
                    id = 1234L,
                    avatar = "",
                    name = "Алина",
                    surname = "Петрова",
                    phone = "+712312312",
                    email = "test@mail.example",
                    isSelected = false
                ),
                State.DeviceContactViewObject(
                    id = 1234L,
                    avatar = "",
                    name = "Анна",
                    surname = "Ивановна",
                    phone = "+712312312",
                    email = "test@mail.example",
                    isSelected = true
                ),
                State.DeviceContactViewObject(
                    id = 1234L,
                    avatar = "",
                    name = "Алина",
                    surname = "Петрова",
                    phone = "+712312312",
                    email = "test@mail.example",
                    isSelected = false
                ),
                State.DeviceContactViewObject(
                    id = 1234L,
                    avatar = "",
                    name = "Анна",
                    surname = "Ивановна",
                    phone = "+712312312",
                    email = "test@mail.example",
                    isSelected = true
                ),
                State.DeviceContactViewObject(
                    id = 1234L,
                    avatar = "",
                    name = "Алина",
                    surname = "Петрова",
                    phone = "+712312312",
                    email = "test@mail.example",
                    isSelected = false
                ),
            )
        ),
        coverState = null
    )

    // Root reads CoralTheme dimens, colors, shapes and typography, so it has to be wrapped in
    // CoralTheme to render.
    CoralTheme {
        // The no-op emitter is remembered once, so taps in the preview send nothing anywhere and
        // the shown state never changes.
        Root(
            state = state,
            emitter = remember {
                {}
            }
        )
    }
}
