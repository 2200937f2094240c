/*
 * Renders the contact create/edit form and connects it to ContactEditViewModel through a Builder.
 * State flows down from builder.state into Root and the form sections, and user actions go back up
 * as Intent values through builder.emitter. ContactEditScreen installs two effect handlers: the
 * first passes view-model effects to the builder, and the second turns the builder's effects into
 * the navigation, focus and restart callbacks supplied by the caller. A result returned from
 * another screen is fed in as a ReceiveResultIntent whenever it changes. The sections read only
 * State and report changes only as Intents, so the preview can render them with a default State
 * and a no-op emitter.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralDateDialog
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralMessengerTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralPhoneTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.LabelText
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.BooleanProvider
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun ContactEditScreen(
    result: ContactEditViewModel.InputResult?,
    navigateBack: () -> Unit,
    navigateToPhoneEdit: (phone: String?) -> Unit,
    navigateToMasks: () -> Unit,
    sendResult: () -> Unit,
    restartApp: () -> Unit
) {
    val context: Context = LocalContext.current
    val viewModel = koinViewModel<ContactEditViewModel>()
    // The Builder receives the context together with the view model's state and emitter, and Root
    // reads and calls only the state and emitter that the Builder exposes.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)
    // The forwarding lambda is keyed on builder, so handleEffects receives the same function
    // instance until the builder itself changes.
    val effectsHandler = remember(builder) {
        { effect: Effect -> builder.effectsHandler(effect) }
    }
    viewModel.handleEffects(effectsHandler)
    // Because this is keyed on result, the intent is sent on first composition even when result is
    // null, and again whenever the caller passes a different result. Passing an equal result does
    // not relaunch it.
    LaunchedEffect(result) {
        builder.emitter(Intent.ReceiveResultIntent(result))
    }
    val focusManager = LocalFocusManager.current
    // The handler is keyed on every callback and on the focus manager. Without those keys, it
    // would keep calling the lambdas captured on first composition after the caller supplies new
    // ones.
    val effectsHandler2 = remember(
        navigateBack, navigateToPhoneEdit, navigateToMasks,
        sendResult, focusManager, restartApp
    ) {
        { effect: Effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> {
                    navigateBack()
                }

                is Effect.NavigateToPhoneEditEffect -> {
                    // The phone carried by the effect is passed through unchanged and may be null.
                    navigateToPhoneEdit(effect.phone)
                }

                is Effect.NavigateToMaskEffect -> {
                    navigateToMasks()
                }

                is Effect.SendResultEffect -> {
                    sendResult()
                }

                is Effect.ClearFocusEffect -> {
                    // Focus is cleared through the composition-local focus manager, so whichever
                    // field is focused on this screen loses focus.
                    focusManager.clearFocus()
                }

                is Effect.RestartAppEffect -> {
                    restartApp()
                }
            }
        }
    }
    // This handler is installed before Root is composed, so effects raised by intents from the
    // form reach the caller's callbacks.
    builder.handleEffects(effectsHandler2)
    Root(builder.state, builder.emitter)
}

@Composable
fun Root(state: State, emitter: (Intent) -> Unit) {
    // The column fills the screen below the status bar. The app bar stays fixed above the
    // crossfade between content and cover.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
    ) {
        // The title is a UiText resolved in composition, so it follows the current locale and
        // resources.
        val text = state.title.asString()
        val onBackClick = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } }
        CoralRegularAppBar(text, onBackClick)
        // cover handles Loading as well as Error, so the progress indicator is drawn
        // through the same cover path as the error screen.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = { coverState ->
                when (coverState) {
                    is State.CoverState.Loading -> {
                        CoralProgress()
                    }

                    is State.CoverState.Error -> {
                        CoralError(
                            errorData = coverState.errorData,
                            onRetry = remember(emitter, coverState) { { emitter(coverState.retryIntent) } }
                        )
                    }
                }
            }
        )
    }
}

@Composable
fun Content(state: State, emitter: (Intent) -> Unit) {
    // The column scrolls vertically and holds all three sections plus the confirm button, so every
    // field stays reachable on small screens or with the keyboard open.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
    ) {
        RequiredContactData(state, emitter)
        AdditionalContactData(state, emitter)
        Messengers(state, emitter)
        // The button's enabled flag comes entirely from state.isAcceptButtonEnable. A click only
        // emits ClickButtonConfirmIntent and leaves the decision about what happens next to the
        // view model.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.xxl),
            text = stringResource(R.string.contact_edit_add_button),
            enabled = state.isAcceptButtonEnable,
            onClick = remember(emitter) { { emitter(Intent.ClickButtonConfirmIntent) } }
        )
    }
}

@Composable
fun RequiredContactData(state: State, emitter: (Intent) -> Unit) {
    Text(
        modifier = Modifier.padding(CoralTheme.dimens.l),
        text = stringResource(R.string.contact_edit_required_information),
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        style = CoralTheme.typography.labelLg
    )
    CoralHorizontalDivider()
    // The field is marked as an error whenever nameState.error is non-empty, and that same text is
    // shown as supporting text. Validation is triggered by losing focus as well as by each change.
    CoralTextField(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
        value = state.nameState.text,
        supportingText = state.nameState.error,
        isError = state.nameState.error.isNotEmpty(),
        labelText = LabelText(UiText(R.string.app_person_name), isRequired = true),
        hintText = UiText(R.string.app_person_name),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        onFocusLose = remember(emitter) { { emitter(Intent.LoseFocusNameIntent) } },
        onValueChange = remember(emitter) { { emitter(Intent.ChangeTextNameIntent(text = it)) } }
    )
    // The surname has no validation state and is read directly from state.contact.
    CoralTextField(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
        value = state.contact.surname,
        labelText = LabelText(UiText(R.string.app_person_surname)),
        hintText = UiText(R.string.app_person_surname),
        onValueChange = remember(emitter) { { emitter(Intent.ChangeTextSurnameIntent(text = it)) } }
    )
    // For a new contact the phone is entered inline with a mask and validation. For an existing
    // one it is shown read-only, and tapping it emits ClickButtonPhoneIntent instead.
    if (state.isNewContact) {
        // The Done key emits KeyboardActionDoneIntent, and the country-code button emits
        // ClickButtonCountryCodeIntent. Each change arrives as a PhoneNumber rather than a plain
        // String.
        CoralPhoneTextField(
            modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
            value = state.phoneNumberState.text,
            labelText = LabelText(UiText(R.string.app_person_phone_number), isRequired = true),
            errorText = state.phoneNumberState.error,
            mask = state.phoneNumberMask,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = remember(emitter) { { emitter(Intent.KeyboardActionDoneIntent) } }),
            onCodeClick = remember(emitter) { { emitter(Intent.ClickButtonCountryCodeIntent) } },
            onFocusLose = remember(emitter) { { emitter(Intent.LoseFocusPhoneNumberIntent) } },
            onValueChanged = remember(emitter) { { text: PhoneNumber -> emitter(Intent.ChangeTextPhoneNumberIntent(text)) } }
        )
    } else {
        // The stored phone is shown on a single line with an ellipsis, so a long number is
        // truncated rather than wrapping.
        InfoBlock(
            title = R.string.app_person_phone_number,
            onClick = remember(emitter) { { emitter(Intent.ClickButtonPhoneIntent) } },
            info = {
                Text(
                    modifier = Modifier.padding(top = CoralTheme.dimens.xxs),
                    text = state.contact.phone,
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = CoralTheme.typography.bodySm
                )
            }
        )
    }
    // Tapping the birthday only sets the calendar flag to true through the view model. The dialog
    // below appears once state.isCalendarShow reflects that.
    InfoBlock(
        title = R.string.app_person_birthday,
        onClick = remember(emitter) { { emitter(Intent.ClickButtonCalendarIsActiveIntent(boolean = true)) } },
        info = {
            Text(
                modifier = Modifier.padding(top = CoralTheme.dimens.xxs),
                text = state.contact.birthday,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CoralTheme.typography.bodySm
            )
        }
    )
    // The dialog exists in the composition only while state.isCalendarShow is true, so closing it
    // means emitting the flag as false.
    if (state.isCalendarShow) {
        CoralDateDialog(
            null,
            confirmText = stringResource(R.string.app_date_dialog_confirm_button),
            onConfirm = remember(emitter) {
                { date ->
                    emitter(Intent.ClickButtonConfirmDateIntent(date))
                    // The chosen date is emitted before the close intent, so the view model
                    // receives the date while the dialog is still marked as shown.
                    emitter(Intent.ClickButtonCalendarIsActiveIntent(boolean = false))
                }
            },
            onDismiss = remember(emitter) { { emitter(Intent.ClickButtonCalendarIsActiveIntent(boolean = false)) } }
        )
    }
    Column {
        Text(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.m,
                bottom = CoralTheme.dimens.s
            ),
            text = stringResource(R.string.app_person_sex),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodySm
        )
        // Gender is stored as the single-letter codes "M" and "F". Any other value in
        // state.contact.gender leaves both buttons unselected.
        Row {
            GenderRadioButton(
                text = stringResource(R.string.app_person_sex_male),
                selected = state.contact.gender == "M",
                onSelect = remember(emitter) { { emitter(Intent.ClickButtonGenderIntent("M")) } }
            )
            Spacer(modifier = Modifier.width(CoralTheme.dimens.l))
            GenderRadioButton(
                text = stringResource(R.string.app_person_sex_female),
                selected = state.contact.gender == "F",
                onSelect = remember(emitter) { { emitter(Intent.ClickButtonGenderIntent("F")) } }
            )
        }
    }
}

@Composable
fun GenderRadioButton(
    text: String,
    selected: Boolean,
    onSelect: () -> Unit
) {
    // The row and the radio button both call onSelect, so tapping either the label or the circle
    // selects the option.
    Row(
        modifier = Modifier
            .padding(start = CoralTheme.dimens.xxs)
            .rippleClickable(
                shape = CoralTheme.shapes.circle,
                onClick = onSelect
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = onSelect,
            colors = RadioButtonDefaults.colors(
                selectedColor = CoralTheme.colors.actionBackgroundColorPrimarySolidNormal
            )
        )
        // The end padding keeps the clickable ripple area wider than the label text.
        Text(
            modifier = Modifier.padding(end = CoralTheme.dimens.l),
            text = text,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd
        )
    }
}


@Composable
fun AdditionalContactData(state: State, emitter: (Intent) -> Unit) {
    Text(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.l),
        text = stringResource(R.string.contact_edit_additional_information),
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        style = CoralTheme.typography.labelLg
    )
    CoralHorizontalDivider()
    // Patronymic has no validation and writes straight through ChangeTextPatronymicIntent.
    CoralTextField(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
        value = state.contact.patronymic,
        labelText = LabelText(UiText(R.string.app_person_patronymic)),
        hintText = UiText(R.string.app_person_patronymic),
        onValueChange = remember(emitter) { { emitter(Intent.ChangeTextPatronymicIntent(text = it)) } }
    )
    CoralTextField(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
        value = "",
        labelText = LabelText(UiText(R.string.contact_edit_address)),
        hintText = UiText(R.string.contact_edit_address),
        onValueChange = remember { { _: String -> } }
    )
    // The email keyboard type only changes the on-screen keyboard and performs no format check
    // here.
    CoralTextField(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
        value = state.contact.email,
        labelText = LabelText(UiText(R.string.app_email)),
        hintText = UiText(R.string.app_email),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        onValueChange = remember(emitter) { { emitter(Intent.ChangeTextEmailIntent(text = it)) } }
    )
}

@Composable
fun Messengers(state: State, emitter: (Intent) -> Unit) {
    Text(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.l),
        text = stringResource(R.string.contact_edit_additional_information),
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        style = CoralTheme.typography.labelLg
    )
    CoralHorizontalDivider()
    // Each messenger row has both a handle and an active switch. The two are sent as separate
    // intents, and the switch state comes from the matching isXActive flag rather than from the
    // contact.
    CoralMessengerTextField(
        name = stringResource(R.string.profile_telegram),
        contact = state.contact.telegram,
        isActive = state.isTelegramActive,
        hintText = UiText(R.string.contact_edit_messenger_hint),
        onValueChanged = remember(emitter) { { emitter(Intent.ChangeTextTelegramIntent(text = it)) } },
        onCheckedChanged = remember(emitter) { { emitter(Intent.ChangeCheckedIsTelegramActiveIntent(isChecked = it)) } }
    )
    CoralMessengerTextField(
        name = stringResource(R.string.profile_whatsapp),
        contact = state.contact.whatsApp,
        isActive = state.isWhatsAppActive,
        hintText = UiText(R.string.contact_edit_messenger_hint),
        onValueChanged = remember(emitter) { { emitter(Intent.ChangeTextWhatsAppIntent(text = it)) } },
        onCheckedChanged = remember(emitter) { { emitter(Intent.ChangeCheckedIsWhatsAppActiveIntent(isChecked = it)) } }
    )
    CoralMessengerTextField(
        name = stringResource(R.string.profile_viber),
        contact = state.contact.viber,
        isActive = state.isViberActive,
        hintText = UiText(R.string.contact_edit_messenger_hint),
        onValueChanged = remember(emitter) { { emitter(Intent.ChangeTextViberIntent(text = it)) } },
        onCheckedChanged = remember(emitter) { { emitter(Intent.ChangeCheckedIsViberActiveIntent(isChecked = it)) } }
    )
}

@Composable
private fun InfoBlock(
    @StringRes title: Int,
    onClick: () -> Unit,
    info: @Composable ColumnScope.() -> Unit
) {
    // The whole row is clickable, and the padding is applied after rippleClickable, so the ripple
    // covers the padded area. The click lambda is remembered per onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(shape = CoralTheme.shapes.rectangle, onClick = remember(onClick) { { onClick() } })
            .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.l)
    ) {
        // The weight of 1F lets the title and info take all the width left over after the
        // fixed-size arrow icon, which is pinned to the end.
        Column(
            modifier = Modifier
                .weight(1F)
                .align(Alignment.CenterVertically)
        ) {
            Text(
                text = stringResource(title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd
            )
            // The info slot runs in ColumnScope, so callers place their content directly under the
            // title.
            info()
        }
        // The arrow is decorative and has a null content description. The row's click is the only
        // action.
        Icon(
            modifier = Modifier
                .size(CoralTheme.dimens.common.iconSize)
                .align(Alignment.CenterVertically),
            painter = painterResource(R.drawable.ic_app_arrow_forward),
            contentDescription = null,
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary
        )
    }
}

@Preview
@Composable
private fun Preview(@PreviewParameter(BooleanProvider::class) isNewContact: Boolean) {
    // Apart from isNewContact, the State uses its defaults, and BooleanProvider yields one preview
    // for the editable phone field and one for the read-only phone row.
    val state = State(
        isNewContact = isNewContact
    )
    CoralTheme {
        // The preview passes a no-op emitter, so interactions in the preview change nothing.
        Root(
            state = state,
            emitter = {}
        )
    }
}
