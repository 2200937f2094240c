/*
 * Renders the first step of the referral registration form and routes every user action through an
 * intent and effect loop. RegistrationReferralStep1Screen gets the view model from Koin, wraps its
 * state and emitter in a Builder, and forwards the incoming result as ReceiveResultIntent. It then
 * maps each Effect either to a focus action or to one of the navigation callbacks supplied by the
 * caller. Root, Content and ConsultantBottomSheet are stateless: they draw only the State they
 * receive and report clicks, text changes and focus loss as Intents through emitter, so validation
 * and state changes happen outside these composables. The private composables below them are
 * reusable pieces for the header, the text fields, the gender rows and a separate code-entry
 * layout used by a preview.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.CoralSelectionTitledBlock
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralDateDialog
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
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
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * Screen composable that wires the view model's state, effects and navigation callbacks together.
 */
@Composable
fun RegistrationReferralStep1Screen(
    result: RegistrationReferralStep1ViewModel.InputResult?,
    navigateOutOfRegistration: () -> Unit,
    navigateToMasks: () -> Unit,
    navigateToCountries: () -> Unit,
    navigateToCities: (String) -> Unit,
    navigateToRegistrationNew: () -> Unit,
    navigateNext: (
        String, // surname
        String, // name
        String?, // patronymic
        String?, // email
        String?, // phoneNumber
        Long, // birthday
        String, // gender
        String, // countryId
        String, // city
        String, // consultantId
    ) -> Unit
) {
    val context = LocalContext.current
    // koinViewModel resolves the view model through Koin and ties it to the current
    // ViewModelStoreOwner, so recomposition returns the same instance instead of creating a new
    // one.
    val viewModel = koinViewModel<RegistrationReferralStep1ViewModel>()
    // builder is the single handle from which the rest of this function reads state and through
    // which it emits intents; Root receives its state and emitter, not the view model directly.
    val builder = Builder<Intent, Effect, State>(
        context = context,
        state = viewModel.state,
        emitter = viewModel.emitter
    )

    // The handler lambda is remembered with builder as the key, so the view model gets the same
    // function object as long as builder stays equal; each effect is simply passed on to
    // builder.effectsHandler.
    viewModel.handleEffects(
        remember(builder) {
            { effect: Effect -> builder.effectsHandler(effect) }
        }
    )

    // Keyed on result, so the block runs on first composition, even when result is null, and again
    // only when a different result is handed to this screen; each run wraps the value in
    // ReceiveResultIntent.
    LaunchedEffect(result) {
        builder.emitter(
            Intent.ReceiveResultIntent(result)
        )
    }

    // The focus manager is captured here because the effect handler below needs it for
    // MoveFocusEffect and ClearFocusEffect, and it is one of that handler's remember keys.
    val focusManager = LocalFocusManager.current
    // Every value the handler captures is listed as a remember key, so if the host passes new
    // navigation lambdas or a new focus manager, the handler is rebuilt instead of calling stale
    // ones.
    builder.handleEffects(
        remember(
            navigateOutOfRegistration,
            focusManager,
            navigateToMasks,
            navigateToCountries,
            navigateToCities,
            navigateToRegistrationNew,
            navigateNext
        ) {
            { effect: Effect ->
                when (effect) {
                    is Effect.NavigateOutOfRegistrationEffect -> {
                        navigateOutOfRegistration()
                    }
                    is Effect.MoveFocusEffect -> {
                        // FocusDirection.Next moves focus to the next focusable element in layout
                        // order, which in Content follows the order in which the fields are
                        // declared.
                        focusManager.moveFocus(FocusDirection.Next)
                    }
                    is Effect.ClearFocusEffect -> {
                        focusManager.clearFocus()
                    }
                    is Effect.NavigateToPhoneNumberMasksEffect -> {
                        navigateToMasks()
                    }
                    is Effect.NavigateToCountriesEffect -> {
                        navigateToCountries()
                    }
                    is Effect.NavigateToCitiesEffect -> {
                        // The cities destination receives the country id carried by the effect, so
                        // the city list is opened for a specific country rather than globally.
                        navigateToCities(effect.countryId)
                    }
                    is Effect.NavigateToRegistrationNewEffect -> {
                        navigateToRegistrationNew()
                    }
                    is Effect.NavigateNextEffect -> {
                        // Arguments are passed by position in the order of navigateNext's
                        // parameter list; most of them are String, so swapping two here would
                        // still compile but send values to the wrong parameters.
                        navigateNext(
                            effect.surname,
                            effect.name,
                            effect.patronymic,
                            effect.email,
                            effect.phoneNumber,
                            effect.birthday,
                            effect.gender,
                            effect.countryId,
                            effect.city,
                            effect.consultantId
                        )
                    }
                }
            }
        }
    )

    // Root receives builder.state and builder.emitter, so every intent from the UI goes back
    // through the same emitter that was handed to the Builder.
    Root(
        state = builder.state,
        emitter = builder.emitter
    )
}

@Composable
internal fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    // systemBarsPadding keeps content clear of the status and navigation bars, and imePadding
    // shrinks the box while the keyboard is open, so the bottom-aligned Next button in Content
    // stays above the keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .imePadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            // The close action is outside CoralCoverCrossfade, so it remains usable while a
            // loading or error cover replaces the form.
            TopBar(
                onClose = { emitter(Intent.ClickActionCloseIntent) }
            )
            // For an Error or Loading cover state the matching cover is drawn; the content lambda
            // renders the form itself from the same state and emitter.
            CoralCoverCrossfade(
                coverState = state.coverState,
                cover = {
                    when (it) {
                        is State.CoverState.Error -> {
                            // onRetry emits the intent carried inside the error state, so each
                            // error decides which request is repeated rather than this composable
                            // choosing one.
                            CoralError(
                                errorData = it.errorData,
                                onRetry = { emitter(it.retryIntent) }
                            )
                        }

                        is State.CoverState.Loading -> {
                            CoralProgress()
                        }
                    }
                },
                content = { Content(state, emitter) }
            )
        }
    }

}

// Lays out the header, the consultant block, the personal data fields,
// the gender choice, the date dialog and the next button.
@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    // A Box is used so that the Next button and the date dialog can be layered over the scrolling
    // column, with the button aligned to the bottom edge.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Header()

            val scrollState = rememberScrollState()
            // derivedStateOf makes readers recompose only when the boolean flips, not on every
            // scrolled pixel; the divider under the header appears as soon as the column leaves
            // its top position, i.e. scroll value greater than 0.
            val isShadowVisible = remember { derivedStateOf { scrollState.value > 0 } }

            if (isShadowVisible.value) CoralHorizontalDivider()

            // The bottom padding extends the scrollable area so the last selection block can be
            // scrolled above the Next button, which overlays the bottom of the enclosing Box.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .padding(bottom = CoralTheme.dimens.common.columnContentBottomPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The consultant section is drawn only when a consultant id is present; otherwise
                // the form starts directly with the personal data subtitle.
                if (!state.consultant.id.isEmpty()) {
                    Spacer(modifier = Modifier.height(CoralTheme.dimens.s))
                    Text(
                        modifier = Modifier.padding(
                            horizontal = CoralTheme.dimens.l,
                            vertical = CoralTheme.dimens.m,
                        ),
                        text = stringResource(R.string.registration_step1_consultant_subtitle),
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        style = CoralTheme.typography.labelLg,
                    )
                    Row(
                        modifier = Modifier.padding(
                            horizontal = CoralTheme.dimens.l,
                            vertical = CoralTheme.dimens.m,
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // take(1) gives at most the first character of the name as placeholder
                        // text, e.g. a name "Kim" gives "K", and an empty name gives an empty
                        // placeholder.
                        CoralAvatarImage(
                            modifier = Modifier.size(CoralTheme.dimens.registration.consultantAvatarSize),
                            model = state.consultant.avatar,
                            placeholderText = state.consultant.name.take(1),
                            textStyle = CoralTheme.typography.bodyMd,
                        )
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier.padding(horizontal = CoralTheme.dimens.m),
                        ) {
                            Text(
                                text = state.consultant.name,
                                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                                style = CoralTheme.typography.bodyMd,
                            )
                            Text(
                                text = state.consultant.id,
                                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                                style = CoralTheme.typography.bodySm,
                            )
                        }
                    }
                }

                // This subtitle is drawn whether or not the consultant section above is shown.
                Text(
                    modifier = Modifier.padding(
                        horizontal = CoralTheme.dimens.l,
                        vertical = CoralTheme.dimens.m,
                    ),
                    text = stringResource(R.string.registration_step1_data_subtitle),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.labelLg,
                )

                // Each plain text field reports text changes, the keyboard Next action and focus
                // loss as separate intents, so per-field validation can run when the user leaves a
                // field; the error text comes back through state.
                TextField(
                    labelText = LabelText(
                        text = UiText(R.string.app_person_surname),
                        isRequired = true,
                    ),
                    state = state.surnameState,
                    onKeyboardAction = { emitter(Intent.KeyboardActionNextIntent) },
                    onFocusLose = { emitter(Intent.LoseFocusSurnameIntent) },
                    onValueChange = { emitter(Intent.ChangeTextSurnameIntent(it)) },
                )
                Spacer(modifier = Modifier.height(CoralTheme.dimens.xxl))
                TextField(
                    labelText = LabelText(
                        text = UiText(R.string.app_person_name),
                        isRequired = true,
                    ),
                    state = state.nameState,
                    onKeyboardAction = { emitter(Intent.KeyboardActionNextIntent) },
                    onFocusLose = { emitter(Intent.LoseFocusNameIntent) },
                    onValueChange = { emitter(Intent.ChangeTextNameIntent(it)) },
                )
                Spacer(modifier = Modifier.height(CoralTheme.dimens.xxl))
                // Unlike surname and name, patronymic is built without isRequired, so its label is
                // not marked as mandatory.
                TextField(
                    labelText = LabelText(
                        text = UiText(R.string.app_person_patronymic),
                    ),
                    state = state.patronymicState,
                    onKeyboardAction = { emitter(Intent.KeyboardActionNextIntent) },
                    onFocusLose = { emitter(Intent.LoseFocusPatronymicIntent) },
                    onValueChange = { emitter(Intent.ChangeTextPatronymicIntent(it)) },
                )
                Spacer(modifier = Modifier.height(CoralTheme.dimens.xxl))
                // The birthday field is not typed into: a tap emits ClickBlockBirthdayIntent, the
                // value comes back through the date dialog below, and a non-empty error string
                // both marks the field as invalid and is shown under it.
                CoralFakeTextField(
                    modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
                    value = state.birthdayState.text,
                    hintText = UiText(R.string.app_date_text_field_hint),
                    isError = state.birthdayState.error.isNotEmpty(),
                    supportingText = state.birthdayState.error,
                    labelText = LabelText(R.string.app_person_birthday, true),
                    onClick = remember(emitter) { { emitter(Intent.ClickBlockBirthdayIntent) } },
                )
                Text(
                    modifier = Modifier.padding(
                        start = CoralTheme.dimens.l,
                        top = CoralTheme.dimens.xl,
                    ),
                    text = stringResource(R.string.app_person_sex),
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    style = CoralTheme.typography.bodySm,
                )
                // A row's click carries its index, not its Gender, so the selection is resolved by
                // position in state.genders; remember is keyed on index so each row keeps its own
                // click lambda.
                state.genders.forEachIndexed { index, item ->
                    RadioRow(
                        gender = item.gender,
                        isChecked = item.isChecked,
                        onClick = remember(emitter, index) { { emitter(Intent.ClickItemGenderIntent(index)) } },
                    )
                    // Dividers go only between rows: with three genders, rows 0 and 1 get a
                    // divider and row 2, the lastIndex, does not; a single-item list gets none.
                    if (index < state.genders.lastIndex) {
                        CoralHorizontalDivider()
                    }
                }
                Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
                // Email reuses the shared TextField wrapper, so it gets the same Next action and
                // sentence capitalization as the name fields.
                TextField(
                    labelText = LabelText(
                        text = UiText(R.string.app_email),
                        isRequired = true,
                    ),
                    state = state.emailState,
                    onKeyboardAction = { emitter(Intent.KeyboardActionNextIntent) },
                    onFocusLose = { emitter(Intent.LoseFocusEmailIntent) },
                    onValueChange = { emitter(Intent.ChangeTextEmailIntent(it)) },
                )
                Spacer(modifier = Modifier.height(CoralTheme.dimens.xxl))
                // The phone field uses the Done action and emits KeyboardActionDoneIntent instead
                // of the Next intent; tapping the code part emits ClickPhoneNumberCodeIntent, and
                // each change arrives as a PhoneNumber rather than a String.
                PhoneNumberTextField(
                    phoneNumberMask = state.phoneNumberMask,
                    state = state.phoneNumberState,
                    labelText = LabelText(
                        text = UiText(R.string.app_person_phone_number),
                        isRequired = true,
                    ),
                    onLoseFocus = remember(emitter) { { emitter(Intent.LoseFocusPhoneNumberIntent) } },
                    onCodeClick = remember(emitter) { { emitter(Intent.ClickPhoneNumberCodeIntent) } },
                    onKeyboardAction = remember(emitter) { { emitter(Intent.KeyboardActionDoneIntent) } },
                    onValueChanged = remember(emitter) { { emitter(Intent.ChangeTextPhoneNumberIntent(it)) } },
                )
                Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
                // Country and city are not edited here: each block shows its state and only emits
                // a click intent, and the picked value reaches this screen later through result.
                CoralSelectionTitledBlock(
                    title = UiText(R.string.registration_step1_country_title),
                    state = state.countryState,
                    onClick = remember(emitter) { { emitter(Intent.ClickBlockGetCountryIntent) } },
                )
                CoralSelectionTitledBlock(
                    title = UiText(R.string.registration_step1_city_title),
                    state = state.cityState,
                    onClick = remember(emitter) { { emitter(Intent.ClickBlockGetCityIntent) } },
                )
            }
        }

        // The date dialog exists in composition only while dateDialogState.isVisible; confirming
        // passes the picked value into ConfirmDialogDateIntent, and it disappears only after state
        // changes.
        if (state.dateDialogState.isVisible) {
            CoralDateDialog(
                confirmText = stringResource(R.string.app_ok),
                onConfirm = remember(emitter) { { emitter(Intent.ConfirmDialogDateIntent(it)) } },
                onDismiss = remember(emitter) { { emitter(Intent.DismissDialogDateIntent) } },
            )
        }

        // The button overlays the bottom of the Box above the scrolled form, and its enabled flag
        // is read directly from state.isNextButtonEnable rather than computed here.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(CoralTheme.dimens.l),
            text = stringResource(R.string.registration_button_next),
            enabled = state.isNextButtonEnable,
            onClick = remember(emitter) { { emitter(Intent.ClickButtonNextIntent) } },
        )
    }

    // The sheet is composed outside the Box and only while state.isDialogVisible is true, so
    // closing it requires the state to change.
    if (state.isDialogVisible) {
        ConsultantBottomSheet(
            consultant = state.consultant,
            emitter = emitter,
        )
    }
}

/**
 * Stateless sheet that shows the consultant to be confirmed; both buttons only emit an Intent
 * through emitter and never close the sheet here, so dismissal depends on how the Intent is
 * handled. Dismissing the sheet sends DismissBottomSheetIntent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConsultantBottomSheet(
    emitter: (Intent) -> Unit,
    consultant: State.ConsultantViewObject,
) {
    CoralBottomSheet(
        onDismiss = remember(emitter) {
            { emitter(Intent.DismissBottomSheetIntent) }
        }
    ) {
        Text(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.m,
                ),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            text = stringResource(R.string.registration_step1_consultant_dialog_title),
            textAlign = TextAlign.Center,
            style = CoralTheme.typography.labelLg,
        )

        Text(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.s,
                ),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            text = stringResource(R.string.registration_step1_consultant_dialog_subtitle_first),
            style = CoralTheme.typography.bodyMd,
        )

        Text(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.s,
                ),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            text = stringResource(R.string.registration_step1_consultant_dialog_subtitle_second),
            style = CoralTheme.typography.bodyMd,
        )

        // Padding is applied before background, so the tinted rounded card is inset from the sheet
        // edges by the horizontal and vertical spacing.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = CoralTheme.dimens.m,
                )
                .background(
                    color = CoralTheme.colors.actionBackgroundColorNeutralGhostHover,
                    shape = CoralTheme.shapes.roundedLg,
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This row's own padding sits inside the tinted card, spacing the avatar and text away
            // from the card's edges.
            Row(
                modifier = Modifier.padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = CoralTheme.dimens.m,
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // As in the form, the placeholder is at most the first character of the
                // consultant's name.
                CoralAvatarImage(
                    modifier = Modifier.size(
                        CoralTheme.dimens.registration.consultantAvatarSize,
                    ),
                    model = consultant.avatar,
                    placeholderText = consultant.name.take(1),
                    textStyle = CoralTheme.typography.bodyMd,
                )
                Column(
                    modifier = Modifier.padding(
                        horizontal = CoralTheme.dimens.m,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        text = stringResource(R.string.registration_step1_consultant_dialog_consultant_title),
                        style = CoralTheme.typography.bodyMd,
                    )
                    Text(
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        text = consultant.name,
                        style = CoralTheme.typography.labelLg,
                    )
                    Text(
                        color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                        text = consultant.id,
                        style = CoralTheme.typography.bodySm,
                    )
                }
            }
        }

        // Cancel uses the SecondaryDefault appearance while confirm keeps the default one; both
        // stretch to full width and are centered within the sheet.
        CoralButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(
                    horizontal = CoralTheme.dimens.l,
                ),
            appearance = ButtonAppearance.SecondaryDefault,
            text = stringResource(R.string.registration_step1_consultant_dialog_button_cancel),
            onClick = {
                emitter(Intent.ClickButtonCancelIntent)
            },
        )
        CoralButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = CoralTheme.dimens.s,
                ),
            text = stringResource(R.string.registration_step1_consultant_dialog_button_confirm),
            onClick = {
                emitter(Intent.ClickButtonConfirmIntent)
            },
        )
    }
}

/**
 * Stateless code-entry layout: a close bar, a weighted spacer, then header, input and button, with
 * all values and callbacks supplied by the caller.
 */
@Composable
private fun RegistrationReferralStep1Content(
    text: String,
    isButtonVisible: Boolean,
    isLoading: Boolean,
    textLength: Int,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    onPasteClick: () -> Unit,
    onNextClick: () -> Unit,
    onClose: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(CoralTheme.colors.contentBackgroundColorNeutralSubtle)
            .systemBarsPadding()
    ) {
        TopBar(
            onClose = onClose,
        )
        // The weighted spacer absorbs all free height, pushing header, input and button to the
        // bottom of the column.
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
        Header()
        Input(
            text = text,
            textLength = textLength,
            onValueChange = onValueChange,
            onPasteClick = onPasteClick,
        )
        Button(
            isVisible = isButtonVisible,
            isLoading = isLoading,
            onNextClick = onNextClick,
        )
        // This empty spacer grows by the keyboard height through imePadding, lifting the content
        // above it when the keyboard opens.
        Spacer(
            modifier = Modifier
                .imePadding(),
        )
    }
}

@Composable
private fun TopBar(onClose: () -> Unit) {
    // The close icon is the only app bar action, and onClose is passed through unchanged.
    CoralRegularAppBar(
        actions = {
            CoralIcon(
                modifier = Modifier
                    .padding(horizontal = CoralTheme.dimens.xs),
                icon = R.drawable.ic_app_close_sm,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = onClose,
            )
        },
    )
}

@Composable
private fun Header() {
    // The header has no scroll behavior of its own; in Content it stays above the scrolling column
    // and the divider.
    Column(
        modifier = Modifier
            .padding(horizontal = CoralTheme.dimens.l)
            .padding(bottom = CoralTheme.dimens.s),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Start and end header texts sit on one row, separated by a small start padding on the
        // second.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = stringResource(R.string.registration_step1_header_start),
                style = CoralTheme.typography.headingMd,
                color = CoralTheme.colors.actionForegroundColorPrimaryNormal,
            )
            Text(
                modifier = Modifier
                    .padding(start = CoralTheme.dimens.s),
                text = stringResource(R.string.registration_referral_header_end),
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
        }
        Text(
            modifier = Modifier
                .padding(top = CoralTheme.dimens.xs),
            text = stringResource(R.string.registration_step1_title),
            style = CoralTheme.typography.headingXs,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        )
    }
}

/**
 * The code field with its length counter; the trailing icon pastes the code.
 */
@Composable
private fun Input(
    text: String,
    textLength: Int,
    onValueChange: (String) -> Unit,
    onPasteClick: () -> Unit,
) {
    // supportingText is a counter of typed length over textLength, e.g. 5 characters with
    // textLength 8 shows "5/8"; nothing here stops input beyond textLength.
    CoralTextField(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
        value = text,
        supportingText = UiText("${text.length}/$textLength"),
        trailingIcon = {
            CoralIcon(
                icon = R.drawable.ic_app_copy,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = onPasteClick,
            )
        },
        onValueChange = onValueChange,
    )
}

/**
 * Shown only while isVisible; disabled while loading.
 */
@Composable
private fun Button(
    isVisible: Boolean,
    isLoading: Boolean,
    onNextClick: () -> Unit,
) {
    if (isVisible) {
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l),
            text = stringResource(R.string.registration_button_next),
            enabled = !isLoading,
            onClick = onNextClick,
        )
    }
}

/**
 * Preview with fixed sample values and no-op callbacks, showing the visible and enabled button.
 */
@Preview
@Composable
private fun RegistrationReferralStep1ScreenPreview() {
    CoralTheme {
        RegistrationReferralStep1Content(
            text = "CubejA3dp",
            isLoading = false,
            isButtonVisible = true,
            textLength = 8,
            onValueChange = {},
            onPasteClick = {},
            onNextClick = {},
            onClose = {},
        )
    }
}

/**
 * Shared wrapper for the plain text fields: the label text doubles as the hint, and a non-empty
 * state.error both sets isError and is shown as supporting text.
 */
@Composable
private fun TextField(
    labelText: LabelText,
    state: State.TextFieldState,
    onKeyboardAction: () -> Unit,
    onFocusLose: () -> Unit,
    onValueChange: (String) -> Unit
) {
    // Sentences capitalization applies to every field using this wrapper, email included;
    // ImeAction.Next shows a Next key and only onNext is wired to onKeyboardAction.
    CoralTextField(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
        value = state.text,
        hintText = labelText.text,
        supportingText = state.error,
        isError = state.error.isNotEmpty(),
        labelText = labelText,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = {
                onKeyboardAction()
            }
        ),
        onFocusLose = onFocusLose,
        onValueChange = onValueChange
    )
}

/**
 * Defaults let callers omit the label, the code click and the value callback; the mask and current
 * text come from the caller and are passed to CoralPhoneTextField.
 */
@Composable
fun PhoneNumberTextField(
    phoneNumberMask: CompoundMask,
    state: State.TextFieldState,
    labelText: LabelText = LabelText(UiText.EMPTY),
    onLoseFocus: () -> Unit,
    onCodeClick: () -> Unit = {},
    onKeyboardAction: () -> Unit,
    onValueChanged: (PhoneNumber) -> Unit = {},
) = CoralPhoneTextField(
    modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
    value = state.text,
    errorText = state.error,
    mask = phoneNumberMask,
    labelText = labelText,
    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    keyboardActions = KeyboardActions(
        onDone = {
            onKeyboardAction()
        }
    ),
    onCodeClick = onCodeClick,
    onFocusLose = { onLoseFocus() },
    onValueChanged = onValueChanged
)

@Composable
private fun RadioRow(gender: Gender, isChecked: Boolean, onClick: () -> Unit) {
    // The whole row is clickable, not just the radio image, and the ripple uses a rectangle shape
    // to match the full-width row.
    Row(
        modifier = Modifier
            .rippleClickable(onClick = onClick, shape = CoralTheme.shapes.rectangle)
            .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The when is an expression over Gender, so a new Gender constant needs a branch here
        // before this compiles.
        val titleId = when (gender) {
            Gender.MALE -> R.string.app_person_sex_male
            Gender.FEMALE -> R.string.app_person_sex_female
            Gender.OTHER -> R.string.app_person_sex_non_binary
        }
        // With fill set to false a short title keeps its own width and the image follows it
        // directly, while a long title is limited to the space left after the image.
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(weight = 1f, fill = false),
            text = stringResource(titleId),
            style = CoralTheme.typography.bodySm,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        )
        // Only the drawable changes with isChecked; the row holds no selection state of its own.
        val radio = if (isChecked) {
            R.drawable.img_app_radio_checked_red
        } else {
            R.drawable.img_app_radio_unchecked
        }
        // contentDescription is null, so the image is decorative and the title text is what
        // describes the row.
        Image(
            modifier = Modifier.align(Alignment.CenterVertically),
            painter = painterResource(id = radio),
            contentDescription = null
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewContent() {
    CoralTheme {
        // Preview of the form built from a default State and a no-op emitter, in light and dark
        // themes.
        Content(
            state = State(),
            emitter = {}
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewBottomSheet() {
    CoralTheme {
        // The consultant preview uses empty fields, so the name, id and avatar placeholder texts
        // are all empty.
        ConsultantBottomSheet(
            consultant = State.ConsultantViewObject("", "", ""),
            emitter = {}
        )
    }
}
