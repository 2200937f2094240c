/*
 * Renders the first registration step for a new user as a Compose form driven by intents, effects
 * and state. RegistrationNewStep1Screen gets the view model from Koin and wraps its state and
 * emitter in a Builder. It forwards any incoming result as an intent and turns each Effect into a
 * navigation callback or a focus-manager call. Root and Content hold no form data of their own:
 * they read every value from State and report every user action back as an Intent through emitter.
 * This leaves the field values, errors, selections and the Next button's enabled flag to the view
 * model.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.CoralSelectionTitledBlock
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralDateDialog
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralFakeTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralPhoneTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.LabelText
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The screen wires the view model to the caller's navigation and keeps none of the entered data
 * itself. navigateNext receives the collected answers; birthday arrives as a Long and gender as a
 * String, exactly as NavigateNextEffect carries them.
 */
@Composable
fun RegistrationNewStep1Screen(
    // Input
    result: RegistrationNewStep1ViewModel.InputResult?,
    // Navigation
    navigateOutOfRegistration: () -> Unit,
    navigateToMasks: () -> Unit,
    navigateToCountries: () -> Unit,
    navigateToCities: (countryId: String) -> Unit,
    navigateNext: (
        surname: String,
        name: String,
        patronymic: String,
        email: String,
        phoneNumber: String,
        birthday: Long,
        gender: String,
        countryId: String,
        city: String
    ) -> Unit,
) {
    // View model
    val context = LocalContext.current
    // koinViewModel returns the same instance across recompositions for the current
    // ViewModelStoreOwner, so state survives recomposition and configuration changes.
    val viewModel = koinViewModel<RegistrationNewStep1ViewModel>()
    // The Builder is created from the view model's state and emitter. Root is then fed
    // builder.state and builder.emitter rather than the view model members directly.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)
    // Handle direct effects
    viewModel.handleEffects { builder.effectsHandler(it) }
    // Input
    LaunchedEffect(result) { builder.emitter(Intent.ReceiveResultIntent(result)) }
    // Handle effects
    val focusManager = LocalFocusManager.current
    // Effects are one-off actions that cannot live in State. MoveFocusEffect moves focus to the
    // next focusable element, which is how a keyboard Next action on one field lands in the
    // following field. ClearFocusEffect hides the focus instead.
    builder.handleEffects { effect ->
        when (effect) {
            is Effect.NavigateOutOfRegistrationEffect -> navigateOutOfRegistration()
            is Effect.MoveFocusEffect -> focusManager.moveFocus(FocusDirection.Next)
            is Effect.ClearFocusEffect -> focusManager.clearFocus()
            is Effect.NavigateToPhoneNumberMasksEffect -> navigateToMasks()
            is Effect.NavigateToCountriesEffect -> navigateToCountries()
            is Effect.NavigateToCitiesEffect -> navigateToCities(effect.countryId)
            is Effect.NavigateNextEffect -> with(effect) {
                // The fields are passed by position, so their order must match navigateNext's
                // parameters. Several neighbours are Strings, so a swap would still compile and
                // would silently mix up values.
                navigateNext(surname, name, patronymic, email, phoneNumber, birthday, gender, countryId, city)
            }
        }
    }
    // Content
    Root(state = builder.state, emitter = builder.emitter)
}

/**
 * Adds window insets and the close bar, then chooses between the form and a loading or error
 * cover.
 */
@Composable
internal fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    // systemBarsPadding keeps content off the status and navigation bars. imePadding then shrinks
    // the box above the software keyboard, so the bottom-aligned Next button rises with it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .imePadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column {
            // The close bar sits outside the crossfade, so the user can leave registration while a
            // loading or error cover is shown.
            TopBar(
                onClose = { emitter(Intent.ClickActionCloseIntent) }
            )
            // Retry emits the retryIntent stored in the Error state itself, so the view model
            // decides which request is repeated.
            CoralCoverCrossfade(
                coverState = state.coverState,
                content = { Content(state = state, emitter = emitter) },
                cover = { coverState ->
                    when (coverState) {
                        is State.CoverState.Loading -> CoralProgress()
                        is State.CoverState.Error -> with(coverState) { CoralError(errorData) { emitter(retryIntent) } }
                    }
                }
            )
        }
    }
}

/**
 * Lays out the fixed header, the scrolling form, the optional date dialog and the Next button
 * drawn over the form.
 */
@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    Box {
        Column {
            Header()
            val scrollState = rememberScrollState()
            // derivedStateOf turns the scroll offset into a Boolean, so recomposition happens only
            // when it flips. Scrolling from 0 to 1 px shows the divider; scrolling on to 300 px
            // changes nothing.
            val isShadowVisible by remember { derivedStateOf { scrollState.value > 0 } }
            if (isShadowVisible) CoralHorizontalDivider()
            // The bottom padding leaves room under the last block, because the Next button is
            // drawn over the bottom of the same Box.
            Column(
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .padding(bottom = CoralTheme.dimens.common.columnContentBottomPadding)
            ) {
                Spacer(modifier = Modifier.height(CoralTheme.dimens.xxl))
                // Each text field reports three separate events: every edit, loss of focus, and
                // the keyboard Next action.
                TextField(
                    LabelText(UiText(R.string.app_person_surname), true),
                    state.surnameState,
                    onKeyboardAction = { emitter(Intent.KeyboardActionNextIntent) },
                    onFocusLose = { emitter(Intent.LoseFocusSurnameIntent) },
                    onValueChange = { emitter(Intent.ChangeTextSurnameIntent(it)) }
                )
                Spacer(modifier = Modifier.height(CoralTheme.dimens.xxl))
                TextField(
                    LabelText(UiText(R.string.app_person_name), true),
                    state.nameState,
                    onKeyboardAction = { emitter(Intent.KeyboardActionNextIntent) },
                    onFocusLose = { emitter(Intent.LoseFocusNameIntent) },
                    onValueChange = { emitter(Intent.ChangeTextNameIntent(it)) }
                )
                Spacer(modifier = Modifier.height(CoralTheme.dimens.xxl))
                // Unlike surname and name, the patronymic label is built without the second
                // LabelText argument.
                TextField(
                    LabelText(UiText(R.string.app_person_patronymic)),
                    state.patronymicState,
                    onKeyboardAction = { emitter(Intent.KeyboardActionNextIntent) },
                    onFocusLose = { emitter(Intent.LoseFocusPatronymicIntent) },
                    onValueChange = { emitter(Intent.ChangeTextPatronymicIntent(it)) }
                )
                Spacer(modifier = Modifier.height(CoralTheme.dimens.xxl))
                // The birthday field cannot be typed into. A click only emits
                // ClickBlockBirthdayIntent, and the shown text comes back from state. An empty
                // error value means the field is not in error.
                CoralFakeTextField(
                    modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
                    value = state.birthdayState.text,
                    hintText = UiText(R.string.app_date_text_field_hint),
                    labelText = LabelText(R.string.app_person_birthday, true),
                    supportingText = state.birthdayState.error,
                    isError = state.birthdayState.error.isNotEmpty(),
                    onClick = { emitter(Intent.ClickBlockBirthdayIntent) }
                )
                Text(
                    text = stringResource(R.string.app_person_sex),
                    modifier = Modifier.padding(start = CoralTheme.dimens.l, top = CoralTheme.dimens.xl),
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    style = CoralTheme.typography.bodySm,
                )
                // A gender click sends the row index rather than the Gender. The view model must
                // read it against the same order of state.genders.
                state.genders.forEachIndexed { index, model ->
                    RadioRow(
                        gender = model.gender,
                        isChecked = model.isChecked,
                        onClick = { emitter(Intent.ClickItemGenderIntent(index = index)) }
                    )
                    // Dividers go only between rows. With three genders, lastIndex is 2, so
                    // dividers follow rows 0 and 1 and none follows the last.
                    if (index < state.genders.lastIndex) CoralHorizontalDivider()
                }
                Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
                // Email uses the email keyboard but keeps the helper's fixed ImeAction.Next and
                // sentence capitalization.
                TextField(
                    LabelText(UiText(R.string.app_email), true),
                    state.emailState,
                    keyboardType = KeyboardType.Email,
                    onKeyboardAction = { emitter(Intent.KeyboardActionNextIntent) },
                    onFocusLose = { emitter(Intent.LoseFocusEmailIntent) },
                    onValueChange = { emitter(Intent.ChangeTextEmailIntent(it)) }
                )
                Spacer(modifier = Modifier.height(CoralTheme.dimens.xxl))
                // The mask and hint both come from state, so they change when the view model picks
                // another mask. Phone is the last text field, so its keyboard action is Done and
                // emits KeyboardActionDoneIntent instead of the Next intent.
                PhoneNumberTextField(
                    phoneNumberMask = state.phoneNumberMask,
                    state.phoneNumberState,
                    labelText = LabelText(UiText(R.string.app_person_phone_number), true),
                    hintText = state.phoneNumberHint,
                    onLoseFocus = { emitter(Intent.LoseFocusPhoneNumberIntent) },
                    onCodeClick = { emitter(Intent.ClickPhoneNumberCodeIntent) },
                    onKeyboardAction = { emitter(Intent.KeyboardActionDoneIntent) },
                    onValueChanged = { emitter(Intent.ChangeTextPhoneNumberIntent(it)) }
                )
                Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
                // Country and city are picker blocks, not inputs. Their clicks emit intents, and
                // the view model answers with navigation effects. NavigateToCitiesEffect carries a
                // countryId, so cities are chosen within a country.
                CoralSelectionTitledBlock(
                    title = UiText(R.string.registration_step1_country_title),
                    state = state.countryState,
                    onClick = { emitter(Intent.ClickBlockGetCountryIntent) }
                )
                CoralSelectionTitledBlock(
                    title = UiText(R.string.registration_step1_city_title),
                    state = state.cityState,
                    onClick = { emitter(Intent.ClickBlockGetCityIntent) }
                )
            }
        }
        // Dialog
        if (state.dateDialogState.isVisible) {
            // The OK text is resolved only while the dialog is composed.
            val okText = stringResource(R.string.app_ok)
            // Visibility depends only on dateDialogState.isVisible. Both confirm and dismiss must
            // lead the view model to clear that flag, or the dialog stays on screen. Confirm
            // passes the picked value along with its intent.
            CoralDateDialog(
                confirmText = okText,
                onConfirm = { emitter(Intent.ConfirmDialogDateIntent(it)) },
                onDismiss = { emitter(Intent.DismissDialogDateIntent) },
            )
        }
        // Button
        val nextText = stringResource(id = R.string.registration_button_next)
        // The button floats at the bottom of the outer Box over the scrolling form. A click only
        // emits an intent; leaving the step happens later through NavigateNextEffect.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(CoralTheme.dimens.l),
            text = nextText,
            enabled = state.isNextButtonEnable,
            onClick = { emitter(Intent.ClickButtonNextIntent) }
        )
    }
}

/**
 * An app bar with only a close icon and no title; onClose is passed through unchanged.
 */
@Composable
private fun TopBar(onClose: () -> Unit) {
    CoralRegularAppBar(
        navigationIcon = {
            CoralIcon(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                icon = R.drawable.ic_app_close_sm,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = onClose
            )
        }
    )
}

/**
 * Shows the step marker and a trailing text on one line, with the step title below.
 */
@Composable
private fun Header() {
    Column(
        modifier = Modifier
            .padding(horizontal = CoralTheme.dimens.l)
            .padding(bottom = CoralTheme.dimens.s)
    ) {
        // Both texts are centred vertically, so the larger heading and the smaller body text line
        // up in the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.registration_step1_header_start),
                color = CoralTheme.colors.actionForegroundColorPrimaryNormal,
                style = CoralTheme.typography.headingMd
            )
            Text(
                text = stringResource(R.string.registration_new_header_end),
                modifier = Modifier.padding(start = CoralTheme.dimens.s),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd
            )
        }
        Text(
            text = stringResource(R.string.registration_step1_title),
            modifier = Modifier.padding(top = CoralTheme.dimens.xs),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.headingXs
        )
    }
}

/**
 * Shared wrapper for the plain text fields. The label text is reused as the hint. The error both
 * feeds the supporting text and sets isError when it is non-empty.
 */
@Composable
private fun TextField(
    labelText: LabelText,
    state: State.TextFieldState,
    keyboardType: KeyboardType = KeyboardType.Text,
    onKeyboardAction: () -> Unit,
    onFocusLose: () -> Unit,
    onValueChange: (value: String) -> Unit,
) {
    CoralTextField(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
        value = state.text,
        hintText = labelText.text,
        labelText = labelText,
        supportingText = state.error,
        isError = state.error.isNotEmpty(),
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onNext = { onKeyboardAction() }),
        onFocusLose = onFocusLose,
        onValueChange = onValueChange
    )
}

/**
 * Unlike the plain fields, this one passes its error as errorText with no separate isError flag.
 * Edits arrive as a PhoneNumber value rather than a String, shaped by the given CompoundMask.
 */
@Composable
fun PhoneNumberTextField(
    phoneNumberMask: CompoundMask,
    state: State.TextFieldState,
    labelText: LabelText = LabelText(UiText.EMPTY),
    hintText: UiText,
    onLoseFocus: () -> Unit,
    onCodeClick: () -> Unit = {},
    onKeyboardAction: () -> Unit,
    onValueChanged: (PhoneNumber) -> Unit = { },
) {
    CoralPhoneTextField(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
        value = state.text,
        hintText = hintText,
        labelText = labelText,
        errorText = state.error,
        mask = phoneNumberMask,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onKeyboardAction() }),
        onCodeClick = onCodeClick,
        onFocusLose = { onLoseFocus() },
        onValueChanged = onValueChanged
    )
}

/**
 * One selectable gender row: a title on the left and a radio image on the right.
 */
@Composable
private fun RadioRow(
    gender: Gender,
    isChecked: Boolean,
    onClick: () -> Unit
) {
    // rippleClickable comes before padding, so the click area and ripple cover the padded space as
    // well as the content.
    Row(
        modifier = Modifier
            .rippleClickable(CoralTheme.shapes.rectangle, onClick)
            .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The when is used as an expression, so every Gender value needs a branch here. OTHER is
        // shown with the non-binary string.
        val titleId = when (gender) {
            Gender.MALE -> R.string.app_person_sex_male
            Gender.FEMALE -> R.string.app_person_sex_female
            Gender.OTHER -> R.string.app_person_sex_non_binary
        }
        Text(
            text = stringResource(titleId),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodySm,
        )
        // Only the icon changes with isChecked; the row's layout stays the same in both states.
        val icon = if (isChecked) R.drawable.img_app_radio_checked_red else R.drawable.img_app_radio_unchecked
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {}
}
