/*
 * Shows the registration form for an existing user and connects it to RegistrationFormViewModel
 * through intents and effects. RegistrationFormScreen passes any returned result to the view model
 * as ReceiveResultIntent, turns each effect into a focus change or a call to one of its navigation
 * callbacks, and hands state and emitter to Root. Root draws the app bar and then either the form
 * or a loading or error cover, chosen by state.coverState. Content lays out the fields. Each field
 * shows only the text and error held in State and reports edits, focus loss and keyboard actions
 * back as intents. The date dialog is composed only while state.dateDialogState.isVisible is true.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.CoralSelectionTitledBlock
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralDateDialog
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralFakeTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralPhoneTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.LabelText
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.toAnnotated
import ru.garrorel.cc3.presentation.base.utils.Annotation
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Key under which the link annotation is passed to toAnnotated for the rules notice, so the link
 * style and click handler attach to the part of the string tagged with this key.
 */
private const val RULES_TAG = "rules"

/**
 * Slack in scroll pixels before the form counts as scrolled to the end. With maxValue 1200, a
 * value of 1190 already counts. If the content does not scroll at all, maxValue is 0 and 0 >= -10
 * holds, so the rules notice is visible at once.
 */
private const val SCROLL_BOTTOM_THRESHOLD = 10

/**
 * The result argument may be null. It is forwarded unchanged to the view model, and the navigation
 * lambdas are called only in response to effects the view model emits.
 */
@Composable
fun RegistrationFormScreen(
    result: RegistrationFormViewModel.InputResult?,
    navigateBack: () -> Unit,
    navigateToMasks: () -> Unit,
    navigateToCountries: () -> Unit,
    navigateToCities: (String) -> Unit,
    navigateToSuccess: (String) -> Unit,
    navigateToRules: () -> Unit,
    restartApp: () -> Unit
) {
    // Inside this block, emitter, state and handleEffects are used as provided by ViewModelScreen
    // for RegistrationFormViewModel.
    ViewModelScreen(RegistrationFormViewModel::class) {
        // Keyed on result, so the effect runs on first composition, null included, and again each
        // time a different result arrives. An equal result on recomposition is not sent twice.
        LaunchedEffect(result) {
            emitter(Intent.ReceiveResultIntent(result))
        }
        val focusManager = LocalFocusManager.current
        // Keyed on every callback and on focusManager, so the handler is rebuilt when any of them
        // changes. Without these keys, the remembered lambda would keep calling the navigation
        // callbacks captured on first composition.
        val effectHandler: (Effect) -> Unit = remember(
            navigateBack,
            focusManager,
            navigateToMasks,
            navigateToCountries,
            navigateToCities,
            navigateToSuccess,
            navigateToRules,
            restartApp
        ) {
            { effect: Effect ->
                when (effect) {
                    is Effect.NavigateBackEffect -> {
                        navigateBack.invoke()
                    }
                    is Effect.MoveFocusEffect -> {
                        // Moves focus to the next focusable element in layout order, for example
                        // from the name field to the patronymic field.
                        focusManager.moveFocus(FocusDirection.Next)
                    }
                    is Effect.ClearFocusEffect -> {
                        focusManager.clearFocus()
                    }
                    is Effect.NavigateToPhoneNumberMasksEffect -> {
                        navigateToMasks.invoke()
                    }
                    is Effect.NavigateToCountriesEffect -> {
                        navigateToCountries.invoke()
                    }
                    is Effect.NavigateToCitiesEffect -> {
                        // The cities destination receives the countryId carried by the effect.
                        navigateToCities.invoke(effect.countryId)
                    }
                    is Effect.NavigateToSuccessEffect -> {
                        // The success destination receives the email carried by the effect.
                        navigateToSuccess.invoke(effect.email)
                    }
                    is Effect.NavigateToRulesEffect -> {
                        navigateToRules.invoke()
                    }
                    is Effect.RestartAppEffect -> {
                        restartApp.invoke()
                    }
                }
            }
        }
        // The handler is registered before Root is composed, in the same composition as the state
        // it reacts to.
        handleEffects(effectHandler)
        Root(state, emitter)
    }
}

@Composable
internal fun Root(state: State, emitter: (Intent) -> Unit) {
    // With systemBarsPadding and imePadding, the box shrinks when the keyboard opens. The
    // bottom-aligned button column in Content then stays above the keyboard instead of under it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .imePadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column() {
            CoralRegularAppBar(
                title = stringResource(R.string.registration_form_title),
                onBackClick = remember(emitter) {
                    { emitter(Intent.ClickBackAppBarIntent) }
                },
            )
            // The cover lambda handles the Loading and Error cover states. The form content is
            // given separately, so Content is drawn when CoralCoverCrossfade shows no cover.
            CoralCoverCrossfade(
                coverState = state.coverState,
                content = {
                    Content(state = state, emitter = emitter)
                },
                cover = {
                    when (it) {
                        is State.CoverState.Loading -> {
                            CoralProgress()
                        }
                        is State.CoverState.Error -> {
                            CoralError(
                                errorData = it.errorData,
                                onRetry = remember(emitter, it) { { emitter(it.retryIntent) } },
                            )
                        }
                    }
                },
            )
        }
    }
}

@Composable
fun Content(state: State, emitter: (Intent) -> Unit) {
    Box(contentAlignment = Alignment.TopStart) {
        val scrollState = rememberScrollState()
        // derivedStateOf recomposes readers only when the Boolean flips, not on every pixel of
        // scrolling. It is remembered without keys because scrollState itself is remembered in
        // this scope.
        val isScrolledToBottom by remember {
            derivedStateOf {
                scrollState.value >= scrollState.maxValue - SCROLL_BOTTOM_THRESHOLD
            }
        }
        // The bottom padding and the final spacer keep the last fields reachable above the button
        // column, which is drawn over this scrolling column at the bottom of the box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(bottom = CoralTheme.dimens.common.columnContentBottomPadding),
        ) {
            Header(consultant = state.consultant)
            Spacer(Modifier.height(CoralTheme.dimens.xxl))
            // The name, patronymic and surname fields share the TextField helper, so all three use
            // ImeAction.Next and report focus loss through their own intents. Only name and
            // surname are marked required.
            TextField(
                labelText = LabelText(UiText(R.string.app_person_name), isRequired = true),
                state = state.nameState,
                onKeyboardAction = remember(emitter) { { emitter(Intent.KeyboardActionNextIntent) } },
                onFocusLose = remember(emitter) { { emitter(Intent.LoseFocusNameIntent) } },
                onValueChange = remember(emitter) { { emitter(Intent.ChangeTextNameIntent(it)) } }
            )
            Spacer(Modifier.height(CoralTheme.dimens.xxl))
            TextField(
                labelText = LabelText(UiText(R.string.app_person_patronymic)),
                state = state.patronymicState,
                onKeyboardAction = remember(emitter) { { emitter(Intent.KeyboardActionNextIntent) } },
                onFocusLose = remember(emitter) { { emitter(Intent.LoseFocusPatronymicIntent) } },
                onValueChange = remember(emitter) { { emitter(Intent.ChangeTextPatronymicIntent(it)) } }
            )
            Spacer(Modifier.height(CoralTheme.dimens.xxl))
            TextField(
                labelText = LabelText(UiText(R.string.app_person_surname), isRequired = true),
                state = state.surnameState,
                onKeyboardAction = remember(emitter) { { emitter(Intent.KeyboardActionNextIntent) } },
                onFocusLose = remember(emitter) { { emitter(Intent.LoseFocusSurnameIntent) } },
                onValueChange = remember(emitter) { { emitter(Intent.ChangeTextSurnameIntent(it)) } }
            )
            Spacer(Modifier.height(CoralTheme.dimens.xxl))
            // The birthday field cannot be typed into. A click emits ClickBlockBirthdayIntent, and
            // the date is picked in the dialog shown while dateDialogState.isVisible is true. A
            // non-empty error string both colours the field and becomes its supporting text.
            CoralFakeTextField(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
                value = state.birthdayState.text,
                isError = state.birthdayState.error.isNotEmpty(),
                supportingText = state.birthdayState.error,
                labelText = LabelText(R.string.app_person_birthday, true),
                hintText = UiText(R.string.app_date_text_field_hint),
                onClick = remember(emitter) { { emitter(Intent.ClickBlockBirthdayIntent) } },
            )
            Text(
                modifier = Modifier.padding(
                    start = CoralTheme.dimens.l,
                    end = 0.dp,
                    top = CoralTheme.dimens.xl,
                    bottom = 0.dp
                ),
                text = stringResource(R.string.app_person_sex),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodySm
            )
            // The click sends the row index, not the Gender, so the view model has to resolve it
            // against the same state.genders order. The remember key includes index so each row
            // keeps its own lambda.
            state.genders.forEachIndexed { index, genderViewObject ->
                RadioRow(
                    gender = genderViewObject.gender,
                    isChecked = genderViewObject.isChecked,
                    onClick = remember(emitter, index) { { emitter(Intent.ClickItemGenderIntent(index)) } }
                )
                // Dividers go only between rows. Three genders give two dividers and none after
                // the last row.
                if (index < state.genders.lastIndex) {
                    CoralHorizontalDivider()
                }
            }
            Spacer(Modifier.height(CoralTheme.dimens.m))
            // Only the keyboard type differs from the name fields. The TextField helper still
            // applies sentence capitalization here.
            TextField(
                labelText = LabelText(UiText(R.string.app_email), isRequired = true),
                state = state.emailState,
                keyboardType = KeyboardType.Email,
                onKeyboardAction = remember(emitter) { { emitter(Intent.KeyboardActionNextIntent) } },
                onFocusLose = remember(emitter) { { emitter(Intent.LoseFocusEmailIntent) } },
                onValueChange = remember(emitter) { { emitter(Intent.ChangeTextEmailIntent(it)) } }
            )
            Spacer(Modifier.height(CoralTheme.dimens.xxl))
            // The phone field is the last text input. Its keyboard action is Done and emits
            // KeyboardActionDoneIntent instead of the Next intent used by the fields above. Its
            // edits arrive as PhoneNumber values shaped by state.phoneNumberMask.
            PhoneNumberTextField(
                phoneNumberMask = state.phoneNumberMask,
                state = state.phoneNumberState,
                labelText = LabelText(UiText(R.string.app_person_phone_number), isRequired = true),
                onLoseFocus = remember(emitter) { { emitter(Intent.LoseFocusPhoneNumberIntent) } },
                onCodeClick = remember(emitter) { { emitter(Intent.ClickPhoneNumberCodeIntent) } },
                onKeyboardAction = remember(emitter) { { emitter(Intent.KeyboardActionDoneIntent) } },
                onValueChanged = remember(emitter) { { emitter(Intent.ChangeTextPhoneNumberIntent(it)) } }
            )
            Spacer(Modifier.height(CoralTheme.dimens.m))
            // The country and city blocks only emit click intents. Moving to the selection screens
            // happens through the NavigateToCountriesEffect and NavigateToCitiesEffect effects
            // handled in RegistrationFormScreen.
            CoralSelectionTitledBlock(
                title = UiText(R.string.registration_form_country_title),
                state = state.countryState,
                onClick = remember(emitter) { { emitter(Intent.ClickBlockGetCountryIntent) } }
            )
            CoralSelectionTitledBlock(
                title = UiText(R.string.registration_form_city_title),
                state = state.cityState,
                onClick = remember(emitter) { { emitter(Intent.ClickBlockGetCityIntent) } }
            )
            Spacer(Modifier.height(CoralTheme.dimens.registration.bottomContentSpace))
        }
        // This column is a sibling of the scrolling column inside the same Box and is aligned to
        // BottomCenter. The confirm button therefore stays fixed over the form instead of
        // scrolling with it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            // Whether the button is enabled comes entirely from state.isConfirmButtonEnable. This
            // composable does no validation of its own.
            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = CoralTheme.dimens.l,
                        end = CoralTheme.dimens.l,
                        top = 0.dp,
                        bottom = CoralTheme.dimens.s
                    ),
                text = stringResource(R.string.registration_form_button_confirm),
                enabled = state.isConfirmButtonEnable,
                onClick = remember(emitter) { { emitter(Intent.ClickButtonRegistrationIntent) } }
            )
            // The rules notice is shown only once the form is scrolled to its end
            AnimatedVisibility(
                visible = isScrolledToBottom,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                // toAnnotated pairs RULES_TAG with a Link annotation. Tapping the linked part of
                // the rules string emits ClickButtonNavigateToRulesIntent, and navigation then
                // follows through NavigateToRulesEffect.
                Text(
                    modifier = Modifier.padding(
                        start = CoralTheme.dimens.l,
                        end = CoralTheme.dimens.l,
                        top = 0.dp,
                        bottom = CoralTheme.dimens.l
                    ),
                    text = stringResource(R.string.registration_form_rules).toAnnotated(
                        RULES_TAG to Annotation.Link(
                            style = SpanStyle(
                                color = CoralTheme.colors.actionForegroundColorPrimaryNormal
                            ),
                            onClick = remember(emitter) { { emitter(Intent.ClickButtonNavigateToRulesIntent) } },
                        )
                    ),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.bodySm,
                )
            }
        }
    }
    // The dialog is composed outside the Box and only while the state says it is visible.
    // Confirming passes the dialog's selected value in ConfirmDialogDateIntent. Dismissing emits
    // DismissDialogDateIntent, after which the view model is expected to clear isVisible.
    if (state.dateDialogState.isVisible) {
        CoralDateDialog(
            confirmText = stringResource(R.string.app_ok),
            onConfirm = remember(emitter) { { emitter(Intent.ConfirmDialogDateIntent(it)) } },
            onDismiss = remember(emitter) { { emitter(Intent.DismissDialogDateIntent) } },
        )
    }
}

/**
 * The consultant row appears only when consultant.id is non-empty. The title, subtitle and divider
 * below it are always shown.
 */
@Composable
private fun Header(consultant: State.ConsultantViewObject) {
    Column {
        if (consultant.id.isNotEmpty()) {
            Row(
                modifier = Modifier.padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = CoralTheme.dimens.xxl
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The placeholder is made from the first letters of name and surname, for example
                // "Anna" and "Ivanova" give "AI". take(1) on an empty string returns "", so a
                // missing part simply drops out.
                CoralAvatarImage(
                    modifier = Modifier.size(CoralTheme.dimens.registration.consultantAvatarSize),
                    model = consultant.avatar,
                    placeholderText = consultant.name.take(1) + consultant.surname.take(1),
                    textStyle = CoralTheme.typography.bodyMd
                )
                Column(
                    modifier = Modifier.padding(horizontal = CoralTheme.dimens.m)
                ) {
                    // app_format_join_words receives the surname first and then the name.
                    Text(
                        text = stringResource(
                            R.string.app_format_join_words,
                            consultant.surname,
                            consultant.name,
                        ),
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        style = CoralTheme.typography.bodyMd
                    )
                    Text(
                        text = consultant.id,
                        color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                        style = CoralTheme.typography.bodySm
                    )
                }
            }
        }
        Text(
            modifier = Modifier.padding(
                horizontal = CoralTheme.dimens.l,
                vertical = CoralTheme.dimens.s
            ),
            text = stringResource(R.string.registration_form_header),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.headingXs
        )
        Text(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                end = CoralTheme.dimens.l,
                top = 0.dp,
                bottom = CoralTheme.dimens.l
            ),
            text = stringResource(R.string.registration_form_subtitle),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodySm
        )
        CoralHorizontalDivider()
    }
}

/**
 * Every field built with this helper gets sentence capitalization and ImeAction.Next, and the
 * label text also serves as the hint. Only the keyboard type can be changed by callers.
 */
@Composable
private fun TextField(
    labelText: LabelText,
    state: State.TextFieldState,
    keyboardType: KeyboardType = KeyboardType.Text,
    onKeyboardAction: () -> Unit,
    onFocusLose: () -> Unit,
    onValueChange: (String) -> Unit
) {
    // The field is marked as an error exactly when state.error is non-empty, and that same string
    // is shown as supporting text.
    CoralTextField(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
        value = state.text,
        hintText = labelText.text,
        labelText = labelText,
        supportingText = state.error,
        isError = state.error.isNotEmpty(),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = keyboardType,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = remember(onKeyboardAction) { { onKeyboardAction() } }
        ),
        onFocusLose = onFocusLose,
        onValueChange = onValueChange
    )
}

/**
 * Unlike the other helpers, this one is public and gives defaults for the label, the code click
 * and the value callback. A caller that omits onValueChanged never receives edits.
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
) {
    // Only imeAction is set in keyboardOptions. The keyboard type and capitalization are left to
    // the defaults of KeyboardOptions and CoralPhoneTextField.
    CoralPhoneTextField(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
        value = state.text,
        labelText = labelText,
        errorText = state.error,
        mask = phoneNumberMask,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = remember(onKeyboardAction) { { onKeyboardAction() } }
        ),
        onFocusLose = remember(onLoseFocus) { { onLoseFocus() } },
        onCodeClick = onCodeClick,
        onValueChanged = onValueChanged
    )
}

/**
 * The whole row is the click target. rippleClickable comes before padding in the modifier chain,
 * so the ripple and touch area cover the padded space too.
 */
@Composable
private fun RadioRow(
    gender: Gender,
    isChecked: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = remember(onClick) { { onClick() } }
            )
            .padding(
                horizontal = CoralTheme.dimens.l,
                vertical = CoralTheme.dimens.m
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label takes the remaining width through weight(1f), which pushes the radio image to
        // the end of the row.
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            text = stringResource(
                when (gender) {
                    Gender.MALE -> R.string.app_person_sex_male
                    Gender.FEMALE -> R.string.app_person_sex_female
                    Gender.OTHER -> R.string.app_person_sex_non_binary
                }
            ),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodySm
        )
        // The image has no content description. The text label in the same row names the option.
        Image(
            painter = painterResource(
                if (isChecked) {
                    R.drawable.img_app_radio_checked_red
                } else {
                    R.drawable.img_app_radio_unchecked
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
        )
    }
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {
    }
}
