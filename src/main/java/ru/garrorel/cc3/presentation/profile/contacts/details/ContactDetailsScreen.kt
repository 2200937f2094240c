/*
 * Renders a contact's details screen in Compose and connects it to a view model through an intent
 * and effect loop. ContactDetailsScreen gets the view model from Koin and wraps its state and
 * emitter in a Builder. It forwards the caller's result flag as an intent, then maps each effect
 * the view model emits either to a navigation callback or to a context action: starting an
 * activity, copying text or showing a toast. Root draws the app bar and hands the body to
 * CoralCoverCrossfade, which shows either the loading and error cover or Content, a stack of
 * contact sections separated by dividers. Each user action here is only sent as an Intent through
 * emitter; no composable in this file changes state itself.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.items.CoralItem
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.CoralSwitch
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralMessengerButton
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.copyToClipboard
import ru.garrorel.cc3.presentation.base.extensions.Messenger
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.extensions.startActivity
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Entry composable for the destination. The caller supplies the incoming result flag and one
 * callback per navigation target, and every callback is invoked only from the effect handler
 * below.
 */
@Composable
fun ContactDetailsScreen(
    result: Boolean,
    navigateBack: () -> Unit,
    navigateToContactEdit: (id: Long) -> Unit,
    navigateToContactLabels: (id: Long) -> Unit,
    navigateToContactAddNote: (id: Long) -> Unit,
    navigateToContactNotes: (id: Long) -> Unit,
    sendResult: () -> Unit,
    restartApp: () -> Unit,
) {
    val context = LocalContext.current
    // koinViewModel resolves the instance from the current ViewModelStoreOwner, so recompositions
    // reuse the same view model and its state rather than creating a new one.
    val viewModel = koinViewModel<ContactDetailsViewModel>()

    // Bundles context, state and emitter so the effect handler and Root read them from one object;
    // the type arguments fix which Intent, Effect and State classes flow through it.
    val builder = Builder<Intent, Effect, State>(
        context = context,
        state = viewModel.state,
        emitter = viewModel.emitter,
    )

    // Routes effects emitted by the view model into the builder; the builder.handleEffects block
    // below decides what each one does.
    viewModel.handleEffects { builder.effectsHandler(it) }

    // Keyed on result, so the intent is sent on first composition and again only when the flag
    // changes. For example, if result goes from false to true after returning from another screen,
    // the effect relaunches and emits ReceiveResultIntent(true), while a recomposition with the
    // same value emits nothing.
    LaunchedEffect(result) {
        builder.emitter(Intent.ReceiveResultIntent(result))
    }

    // The when covers every Effect case. Navigation effects pass the contact id they carry to the
    // matching callback, and the rest act on the builder's context.
    builder.handleEffects {
        when (it) {
            is Effect.NavigateBackEffect -> navigateBack()
            is Effect.NavigateToContactEditEffect -> {
                navigateToContactEdit(it.id)
            }
            is Effect.NavigateToContactLabelsEffect -> {
                navigateToContactLabels(it.id)
            }
            is Effect.NavigateToContactAddNoteEffect -> {
                navigateToContactAddNote(it.id)
            }
            is Effect.NavigateToContactNotesEffect -> {
                navigateToContactNotes(it.id)
            }
            is Effect.SendResultEffect -> sendResult()
            is Effect.StartActivityEffect -> builder.context.startActivity(
                intent = it.intent,
            ) {
                builder.context.showToast(it.errorText)
            }
            is Effect.CopyToClipboardEffect -> {
                builder.context.copyToClipboard(
                    text = it.text,
                )
            }
            is Effect.ShowToastEffect -> builder.context.showToast(it.text)
            is Effect.RestartAppEffect -> restartApp()
        }
    }

    // Root is given the builder's state and emitter, so every intent from the UI goes through the
    // same emitter the effects use.
    Root(state = builder.state, emitter = builder.emitter)
}

/**
 * Root takes plain State and an emitter and holds nothing of its own, so it can be drawn with a
 * fixed State and a no-op emitter, as Preview does.
 */
@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
    ) {
        // The edit action sits in the app bar outside the crossfade, so it stays visible under
        // every cover state and sends the id of state.contact as it is at click time.
        CoralRegularAppBar(
            title = stringResource(id = R.string.contact_details_title),
            onBackClick = { emitter(Intent.ClickBackAppBarIntent) },
            actions = {
                CoralIcon(
                    modifier = Modifier
                        .padding(horizontal = CoralTheme.dimens.xs),
                    icon = R.drawable.ic_app_edit,
                    tint = CoralTheme.colors.actionForegroundColorPrimaryNormal,
                    onClick = { emitter(Intent.ClickActionContactEditIntent(state.contact.id)) }
                )
            }
        )
        // coverState picks what is shown: the cover lambda draws Loading and Error, and Content
        // covers the remaining case; Preview passes null to get the content.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = {
                Content(state, emitter)
            },
            cover = {
                when (it) {
                    is State.CoverState.Loading -> {
                        CoralProgress()
                    }       // progress
                    is State.CoverState.Error -> {  // error
                        // Retry re-sends the retryIntent stored in the Error state, so which
                        // operation is repeated is decided by whoever built that state, not here.
                        CoralError(errorData = it.errorData) {
                            emitter(it.retryIntent)
                        }
                    }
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
    // All sections are stacked in one verticalScroll Column, so every note and label is composed
    // at once rather than lazily.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        PersonalInfo(
            contact = state.contact,
        )

        CoralHorizontalDivider()

        Contacts(
            contact = state.contact,
            emitter = emitter,
        )

        CoralHorizontalDivider()

        Messengers(
            contact = state.contact,
            emitter = emitter,
        )

        CoralHorizontalDivider()

        InWork(
            isActive = state.contact.isActive,
            emitter = emitter,
        )

        CoralHorizontalDivider()

        Labels(
            state = state,
            emitter = emitter,
        )

        CoralHorizontalDivider()

        Notes(
            state = state,
            emitter = emitter,
        )

        // The add-note button appears after the notes section whether or not any notes exist, and
        // it carries the contact id for the add-note destination.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.l,
                ),
            appearance = ButtonAppearance.SecondaryDefault,
            text = stringResource(id = R.string.contact_details_notes_add_button),
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_app_edit),
                    contentDescription = null,
                )
            },
            onClick = {
                emitter(
                    Intent.ClickButtonContactAddNoteIntent(state.contact.id),
                )
            }
        )
    }

    // BackHandler lives inside Content, so it intercepts system back only while Content is in
    // composition. It sends ClickBackIntent, which differs from the app bar's
    // ClickBackAppBarIntent, so the view model can tell the two back paths apart.
    BackHandler {
        emitter(Intent.ClickBackIntent)
    }
}

/**
 * Three texts stacked without their own container: the full name, the birthday inserted into a
 * string resource, and an address line taken from a resource.
 */
@Composable
fun PersonalInfo(
    contact: State.ContactViewObject,
) {
    Text(
        modifier = Modifier
            .padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.xxl,
                end = CoralTheme.dimens.l,
            ),
        text = contact.fullName,
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        style = CoralTheme.typography.headingXxs,
    )

    Text(
        modifier = Modifier
            .padding(
                horizontal = CoralTheme.dimens.l,
            ),
        text = stringResource(id = R.string.contact_details_birthday, contact.birthday),
        color = CoralTheme.colors.actionBorderColorNeutralSolidNormal,
        style = CoralTheme.typography.bodySm,
    )

    Text(
        modifier = Modifier
            .padding(
                start = CoralTheme.dimens.l,
                end = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.l,
            ),
        text = stringResource(id = R.string.contact_details_address),
        color = CoralTheme.colors.contentBorderColorNeutralExplicit,
        style = CoralTheme.typography.bodySm,
    )
}

/**
 * The phone row is always drawn. The email row, together with the divider above it, appears only
 * when email is non-empty, so an empty email leaves no stray divider.
 */
@Composable
fun Contacts(
    contact: State.ContactViewObject,
    emitter: (Intent) -> Unit,
) {
    CoralItem(
        text = contact.phone,
        icon = R.drawable.ic_app_phone,
        onClick = {
            emitter(Intent.ClickButtonPhoneIntent)
        },
    )

    if (contact.email.isNotEmpty()) {
        CoralHorizontalDivider()
        CoralItem(
            text = contact.email,
            icon = R.drawable.ic_app_copy,
            onClick = {
                emitter(Intent.ClickButtonEmailIntent)
            },
        )
    }
}

/**
 * Three messenger buttons in a fixed order. Each one's enabled flag comes from the contact, and
 * each click sends the matching Messenger value.
 */
@Composable
fun Messengers(
    contact: State.ContactViewObject,
    emitter: (Intent) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = CoralTheme.dimens.l,
                vertical = CoralTheme.dimens.s,
            ),
        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.xl),
        verticalAlignment = Alignment.Top,
    ) {
        // Telegram, WhatsApp and Viber each pair a Messenger value with its own isXEnable flag
        // from the contact; the same enum value goes into the click intent.
        CoralMessengerButton(
            messenger = Messenger.Telegram,
            isEnable = contact.isTelegramEnable,
            onClick = {
                emitter(Intent.ClickButtonMessengerIntent(Messenger.Telegram))
            },
        )
        CoralMessengerButton(
            messenger = Messenger.Whatsapp,
            isEnable = contact.isWhatsappEnable,
            onClick = {
                emitter(Intent.ClickButtonMessengerIntent(Messenger.Whatsapp))
            },
        )
        CoralMessengerButton(
            messenger = Messenger.Viber,
            isEnable = contact.isViberEnable,
            onClick = {
                emitter(Intent.ClickButtonMessengerIntent(Messenger.Viber))
            },
        )
    }
}

/**
 * One row with a label and a switch. The switch position comes from isActive, and a toggle only
 * reaches State through ChangeCheckedIsActiveIntent carrying the new value.
 */
@Composable
fun InWork(
    isActive: Boolean,
    emitter: (Intent) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            modifier = Modifier
                .padding(CoralTheme.dimens.l),
            text = stringResource(id = R.string.contact_details_active_switch),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg,
        )

        // The switch is centred vertically against the padded label so the two line up, even
        // though the row itself aligns to the top.
        CoralSwitch(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = CoralTheme.dimens.l),
            isChecked = isActive,
            onCheckedChange = {
                emitter(Intent.ChangeCheckedIsActiveIntent(it))
            }
        )
    }
}

/**
 * Header row plus list. The edit button appears only when notes exist, and the body falls back to
 * placeholder text when the list is empty.
 */
@Composable
fun Notes(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            modifier = Modifier
                .padding(CoralTheme.dimens.l),
            text = stringResource(id = R.string.contact_details_notes_header),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg,
        )

        // With no notes there is nothing to edit, so the header shows only its title; adding a
        // note goes through the button at the bottom of Content.
        if (state.notes.isNotEmpty()) {
            CoralButton(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                size = ButtonSize.Md,
                appearance = ButtonAppearance.GhostDefault,
                text = stringResource(id = R.string.contact_details_notes_edit),
                onClick = {
                    emitter(Intent.ClickButtonContactNotesIntent(state.contact.id))
                }
            )
        }
    }

    when {
        // NotesListFull is reached only for a non-empty list, so it never needs its own empty
        // case.
        state.notes.isNotEmpty() -> NotesListFull(
            notes = state.notes,
        )
        else -> NotesListEmpty()
    }
}

/**
 * Unlike Notes, the edit button is always shown here, so the labels screen can be opened even when
 * the contact has no labels yet.
 */
@Composable
fun Labels(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            modifier = Modifier
                .padding(CoralTheme.dimens.l),
            text = stringResource(id = R.string.contact_details_labels_header),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg,
        )

        CoralButton(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            size = ButtonSize.Md,
            appearance = ButtonAppearance.GhostDefault,
            text = stringResource(id = R.string.contact_details_labels_edit),
            onClick = {
                emitter(Intent.ClickButtonContactLabelsIntent(state.contact.id))
            }
        )
    }

    when {
        // An empty labels list shows the placeholder text; otherwise the labels are laid out as
        // wrapping chips.
        state.labels.isNotEmpty() -> LabelListFull(
            labels = state.labels,
        )
        else -> LabelListEmpty()
    }
}

@Composable
fun NotesListEmpty() {
    // Placeholder shown when the contact has no notes. Its padding matches LabelListEmpty so both
    // empty sections look alike.
    Text(
        modifier = Modifier
            .padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.s,
                end = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.l,
            ),
        text = stringResource(id = R.string.contact_details_notes_text),
        color = CoralTheme.colors.actionBorderColorNeutralSolidNormal,
        style = CoralTheme.typography.bodySm,
    )
}

@Composable
fun NotesListFull(notes: List<State.NoteViewObject>) {
    // Notes are drawn in list order, each as its own card, with interaction as the body text and
    // createdAt as the date line.
    notes.forEach {
        NoteItem(
            text = it.interaction,
            date = it.createdAt,
        )
    }
}

/**
 * A bordered card with the note text above a smaller date line. Only the card's bottom gets outer
 * padding, which spaces consecutive notes apart.
 */
@Composable
fun NoteItem(text: String, date: String) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = CoralTheme.dimens.l,
                end = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.l,
            ),
        border = BorderStroke(CoralTheme.dimens.line, CoralTheme.colors.contentBorderColorNeutralImplicit),
    ) {
        // The background is set on the inner Column, which paints the card area behind both texts.
        Column(
            modifier = Modifier
                .background(CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal),
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = CoralTheme.dimens.l,
                    )
                    .padding(top = CoralTheme.dimens.m),
                text = text,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd,
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = CoralTheme.dimens.l,
                        top = CoralTheme.dimens.xs,
                        bottom = CoralTheme.dimens.m,
                    ),
                text = date,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodySm,
            )
        }
    }
}

@Composable
fun LabelListFull(labels: List<State.LabelViewObject>) {
    // FlowRow wraps chips onto new lines when they don't fit the width, with spacing s between
    // chips both across and down.
    FlowRow(
        modifier = Modifier.padding(
           start = CoralTheme.dimens.l,
           top = CoralTheme.dimens.s,
           end = CoralTheme.dimens.l,
           bottom = CoralTheme.dimens.s,
        ),
        horizontalArrangement = Arrangement.spacedBy(
            space = CoralTheme.dimens.s,
        ),
        verticalArrangement = Arrangement.spacedBy(
            space = CoralTheme.dimens.s,
        ),
    ) {
        // One chip per label, in list order, showing its label text.
        labels.forEach {
            LabelItemView(text = it.label)
        }
    }
}

/**
 * Pill-shaped chip: the circle shape with a border gives rounded ends, and the card's container
 * color is set to the same subtle background NoteItem uses.
 */
@Composable
fun LabelItemView(text: String) {
    Card(
        shape = CoralTheme.shapes.circle,
        colors = CardDefaults.cardColors(
            containerColor = CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal,
        ),
        border = BorderStroke(CoralTheme.dimens.line, CoralTheme.colors.contentBorderColorNeutralImplicit),
    ) {
        Text(
            modifier = Modifier
                .padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = CoralTheme.dimens.s,
                ),
            text = text,
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodyMd,
        )
    }
}

/**
 * Placeholder shown when the contact has no labels.
 */
@Composable
fun LabelListEmpty() {
    Text(
        modifier = Modifier
            .padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.s,
                end = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.l,
            ),
        text = stringResource(id = R.string.contact_details_labels_text),
        color = CoralTheme.colors.actionBorderColorNeutralSolidNormal,
        style = CoralTheme.typography.bodySm,
    )
}

/**
 * Renders Root with a sample contact and a no-op emitter, so clicks in this view do nothing.
 */
@Composable
private fun Preview() {
    // UiText wraps the sample strings because ContactViewObject takes phone and email in that form
    // here.
    val phone = UiText("+7 900 000 00 00")
    val email = UiText("user@mail.example")

    val contact = State.ContactViewObject(
        id = 0L,
        fullName = "Petrov Pavel",
        email = email,
        phone = phone,
        birthday = "12.06.1983"
    )

    // Only contact and coverState are given, so notes and labels take their constructor defaults.
    // With coverState null, Root shows Content.
    val state = State(
        contact = contact,
        coverState = null,
    )

    CoralTheme {
        Root(
            state = state,
            emitter = {}
        )
    }
}
