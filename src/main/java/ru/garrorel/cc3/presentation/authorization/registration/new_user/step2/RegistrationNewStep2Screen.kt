/*
 * Renders the second registration step, where the user says whether they have a consultant,
 * identifies one by ID or phone number, and then picks a country, a city and a communication
 * language. RegistrationStep2Screen binds RegistrationNewStep2ViewModel through ViewModelScreen.
 * It forwards any picker result into the view model as an intent and maps each Effect the view
 * model emits onto one of the navigation callbacks. Root holds no state of its own: it reads State
 * fields and turns every click or text change into an Intent sent through emitter. The consultant
 * area switches on State.CoverState between the input form, the search body, a loading spinner and
 * an error view. A single bottom button, labelled by whether a consultant is already set, drives
 * the flow forward.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.CoralSelectionTitledBlock
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import ru.garrorel.cc3.presentation.base.composables.simple.CoralRadioButton
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import ru.garrorel.cc3.presentation.base.composables.compound.items.CoralTitledText
import ru.garrorel.cc3.presentation.base.composables.simple.CoralSwitch
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralIdTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralPhoneTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber
import ru.garrorel.cc3.presentation.base.utils.TextFieldData
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import kotlin.text.take
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.ui.tooling.preview.Preview

/**
 * Takes the latest picker result and one callback per navigation target. navigateNext receives the
 * twelve collected values in the same order as the fields that Effect.NavigateNextEffect supplies
 * below.
 */
@Composable
fun RegistrationStep2Screen(
    result: RegistrationNewStep2ViewModel.InputResult?,
    navigateBack: () -> Unit,
    navigateOutOfRegistration: () -> Unit,
    navigateToPhoneNumberMasks: () -> Unit,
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
        city: String,
        consultantId: String,
        registerPhone: String,
        autofit: Boolean
    ) -> Unit,
    restartApp: () -> Unit
) {
    // Inside this block, emitter, state and handleEffects come from ViewModelScreen for the given
    // view model class, and everything below relies on them.
    ViewModelScreen(RegistrationNewStep2ViewModel::class) {
        // Pass the result returned from a picker screen back into the view model
        LaunchedEffect(result) {
            // Runs on first composition and again whenever result changes. A null result is sent
            // as an intent too, so the view model receives every value, including the initial one.
            emitter(Intent.ReceiveResultIntent(result))
        }
        // Keyed on all seven callbacks, so the handler lambda is rebuilt only when a caller passes
        // a different callback instance, not on every recomposition. Each Effect subtype calls
        // exactly one callback, and NavigateToCitiesEffect passes its countryId through.
        // NavigateNextEffect is unpacked positionally, so reordering the navigateNext parameters
        // would silently swap same-typed values such as surname and name.
        val effectHandler = remember(
            navigateBack,
            navigateOutOfRegistration,
            navigateToPhoneNumberMasks,
            navigateNext,
            navigateToCountries,
            navigateToCities,
            restartApp
        ) {
            { effect: Effect ->
                when (effect) {
                    is Effect.NavigateBackEffect -> navigateBack()
                    is Effect.NavigateOutOfRegistrationEffect -> navigateOutOfRegistration()
                    is Effect.NavigateToPhoneNumberMasksEffect -> navigateToPhoneNumberMasks()
                    is Effect.NavigateNextEffect -> navigateNext(
                        effect.surname, effect.name, effect.patronymic, effect.email,
                        effect.phoneNumber, effect.birthday, effect.gender, effect.countryId, effect.city,
                        effect.consultantId, effect.registerPhone, effect.autofit
                    )
                    is Effect.NavigateToCountriesEffect -> navigateToCountries()
                    is Effect.NavigateToCitiesEffect -> navigateToCities(effect.countryId)
                    is Effect.RestartAppEffect -> restartApp()
                }
            }
        }
        // Registers the handler before Root is drawn. Navigation arrives only as effects, never
        // through State.
        handleEffects(effectHandler)
        // Root receives only state and emitter, so it can be rendered without a view model.
        Root(state, emitter)
    }
}

/**
 * Every user action here becomes an Intent, and no value is changed locally. What the user sees
 * changes only when a new State arrives.
 */
@Composable
internal fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    // with(state) lets the layout read fields such as hasConsultant, coverState, consultant and
    // languages directly by name.
    with(state) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Back and close reach the view model as two separate intents. Any navigation they
            // cause comes back later as an Effect through the handler above, not as a direct call
            // here.
            CoralRegularAppBar(
                onBackClick = { emitter(Intent.ClickBackAppBarIntent) },
                actions = {
                    CoralIcon(
                        modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                        icon = R.drawable.ic_app_close_sm,
                        tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        onClick = { emitter(Intent.ClickActionCloseIntent) },
                    )
                },
            )
            // The Box lets the next button be drawn over the bottom of the content column, aligned
            // to BottomCenter, instead of being laid out after it.
            Box(contentAlignment = Alignment.TopStart) {
                Column(modifier = Modifier.fillMaxSize()) {
                    Header()

                    Spacer(Modifier.height(CoralTheme.dimens.m))

                    // The two rows act as one radio group because both read the single
                    // hasConsultant flag, one as is and one negated, so exactly one is checked.
                    // Each click sends the Boolean that its row stands for.
                    RadioRow(
                        title = R.string.registration_step2_has_consultant,
                        isChecked = hasConsultant,
                        onClick = { emitter(Intent.ClickItemConsultantIntent(true)) },
                    )
                    RadioRow(
                        title = R.string.registration_step2_has_not_consultant,
                        isChecked = !hasConsultant,
                        onClick = { emitter(Intent.ClickItemConsultantIntent(false)) },
                    )

                    // The cover lambda renders the content matching the current cover state
                    CoralCoverCrossfade(
                        coverState = coverState,
                        content = {
                            ConsultantContent(
                                consultant = consultant,
                                hasConsultant = hasConsultant,
                                onClickChangeConsultant = {
                                    emitter(Intent.ClickButtonChangeConsultantIntent)
                                },
                            )
                        },
                    ) {
                        // Picks the body for the current cover state. Here it is the
                        // State.CoverState instance, which lets the Error branch read its own
                        // errorData and retryIntent.
                        when (it) {
                            is State.CoverState.Inputs -> {
                                // Text is not held in this composable: each change goes straight
                                // to the view model and returns through idTextFieldData and
                                // phoneTextFieldData. The fields therefore show only what the
                                // state holds.
                                ConsultantInputs(
                                    isPhoneSelected = isPhoneSelected,
                                    idTextFieldData = idTextFieldData,
                                    phoneNumberMask = phoneNumberMask,
                                    phoneTextFieldData = phoneTextFieldData,
                                    imeAction = imeAction,
                                    onSourceCheckboxChanged = {
                                        emitter(Intent.ChangeCheckedPhoneNumberIntent(it))
                                    },
                                    onCountryCodeClick = {
                                        emitter(Intent.ClickButtonCountryCodeIntent)
                                    },
                                    onPhoneValueChanged = {
                                        emitter(Intent.ChangePhoneNumberTextIntent(it))
                                    },
                                    onIdValueChanged = {
                                        emitter(Intent.ChangeIdTextIntent(it))
                                    },
                                    onClickKeyboardSearch = {
                                        emitter(Intent.ClickKeyboardSearchIntent)
                                    },
                                )
                            }

                            is State.CoverState.Search -> {
                                // The search body can grow past the screen, so it scrolls on its
                                // own. The scroll position is remembered inside this branch and
                                // starts over once the branch leaves composition and later
                                // returns.
                                val scrollState = rememberScrollState()
                                // The bottom padding extends the scrollable end, so the last
                                // language rows can be scrolled out from under the button the Box
                                // draws over the bottom edge.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .verticalScroll(scrollState)
                                        .padding(
                                            bottom = CoralTheme.dimens.common.columnContentBottomPadding,
                                        ),
                                ) {
                                    // Here the consultant button sends the refresh intent, while
                                    // the content slot above sends the change intent. The label is
                                    // still chosen from hasConsultant inside ConsultantContent.
                                    consultant?.let {
                                        ConsultantContent(
                                            consultant = it,
                                            hasConsultant = hasConsultant,
                                            onClickChangeConsultant = {
                                                emitter(Intent.ClickButtonRefreshConsultantIntent)
                                            },
                                        )
                                    }

                                    // Shown above the country and city blocks when the state flags
                                    // a failed search, without hiding the rest of the search body.
                                    if (isSearchErrorVisible) {
                                        ConsultantSearchError()
                                    }

                                    // Both blocks only send an intent and render countryState and
                                    // cityState. Nothing chosen is stored here, so what they show
                                    // changes only when the view model updates those states.
                                    CoralSelectionTitledBlock(
                                        title = UiText(R.string.registration_step2_country_title),
                                        state = countryState,
                                        onClick = { emitter(Intent.ClickBlockGetCountryIntent) },
                                    )
                                    CoralSelectionTitledBlock(
                                        title = UiText(R.string.registration_step2_city_title),
                                        state = cityState,
                                        onClick = { emitter(Intent.ClickBlockGetCityIntent) },
                                    )

                                    Text(
                                        text = stringResource(R.string.registration_step2_language_title),
                                        modifier = Modifier.padding(
                                            horizontal = CoralTheme.dimens.l,
                                            vertical = CoralTheme.dimens.s,
                                        ),
                                        color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                                        style = CoralTheme.typography.bodySm,
                                    )

                                    // Draws one row per language in list order. A click sends only
                                    // the language id, and the checkmark comes from each item's
                                    // isChecked, so single or multiple selection is entirely up to
                                    // the view model.
                                    languages.forEach { item ->
                                        LanguageItem(
                                            item = item,
                                            onClick = { emitter(Intent.ClickItemLanguageIntent(item.id)) },
                                        )
                                    }
                                }
                            }

                            is State.CoverState.Loading -> {
                                // ConsultantLoading emits a spacer and a column as siblings. Where
                                // they land therefore depends on the layout the crossfade gives
                                // this slot.
                                ConsultantLoading()
                            }

                            is State.CoverState.Error -> {
                                // The retry intent travels with the error state, so this one view
                                // retries whichever request the state says failed.
                                CoralError(
                                    errorData = it.errorData,
                                    onRetry = { emitter(it.retryIntent) },
                                )
                            }
                        }
                    }
                }

                // With consultant null the button reads as find; once a consultant is set it reads
                // as next. The same ClickButtonNextIntent is sent either way, and whether the
                // button is enabled comes only from isNextButtonEnable.
                val buttonNameId = if (consultant == null) {
                    R.string.registration_button_find
                } else {
                    R.string.registration_button_next
                }

                // Padding is applied after fillMaxWidth, so it insets the button inside the full
                // width: the button spans the width minus the l dimension on each side.
                CoralButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(CoralTheme.dimens.l),
                    text = stringResource(buttonNameId),
                    enabled = state.isNextButtonEnable,
                    onClick = { emitter(Intent.ClickButtonNextIntent) },
                )
            }
        }
    }
}

/* row click */
private fun rootLanguageClick(
    emitter: (Intent) -> Unit,
    item: State.CommunicationLanguageViewObject
) {
    // Sends the same intent as the inline click in the language list, keyed by the item's id.
    emitter(Intent.ClickItemLanguageIntent(item.id))
}

private fun rootRetryClick(
    emitter: (Intent) -> Unit,
    coverState: State.CoverState
) {
    // The caller must pass State.CoverState.Error; any other subtype makes the cast throw
    // ClassCastException.
    emitter((coverState as State.CoverState.Error).retryIntent)
}

/**
 * Emits a Row and a Text straight into the caller's Column. The Row holds an accent-coloured
 * heading start followed by a smaller neutral end text, and the step title sits beneath it.
 */
@Composable
private fun Header() {

    Row(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
        verticalAlignment = Alignment.CenterVertically
    ) {
        /* header start */
        Text(
            text = stringResource(R.string.registration_step2_header_start),
            color = CoralTheme.colors.actionForegroundColorPrimaryNormal,
            style = CoralTheme.typography.headingMd,
        )

        /* header end */
        Text(
            modifier = Modifier.padding(start = CoralTheme.dimens.s),
            text = stringResource(R.string.registration_new_header_end),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )
    }

    /* header title */
    Text(
        modifier = Modifier
            .padding(top = CoralTheme.dimens.xs)
            .padding(horizontal = CoralTheme.dimens.l),
        text = stringResource(R.string.registration_step2_title),
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        style = CoralTheme.typography.headingXs,
    )
}

/**
 * Радио кнопка (переключатель)
 */
@Composable
private fun RadioRow(
    @StringRes title: Int,
    isChecked: Boolean,
    onClick: () -> Unit,
) {
    // rippleClickable comes before padding, so the ripple and touch area cover the whole padded
    // row, not just the text. fillMaxWidth with SpaceBetween pushes the radio button to the far
    // end.
    Row(
        modifier = Modifier
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = { onClick() },
            )
            .padding(
                horizontal = CoralTheme.dimens.l,
                vertical = CoralTheme.dimens.m,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(title),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd
        )
        // No click handler is passed, so the radio button only displays isChecked and the row
        // handles every tap.
        CoralRadioButton(isChecked = isChecked)
    }
}

/**
 * The switch's value arrives as isPhoneSelected and decides which field is the active source.
 * Every callback is forwarded unchanged to Root, which wraps each one in its Intent.
 */
@Composable
private fun ConsultantInputs(
    isPhoneSelected: Boolean,
    idTextFieldData: TextFieldData,
    phoneNumberMask: CompoundMask,
    phoneTextFieldData: TextFieldData,
    imeAction: ImeAction,
    onSourceCheckboxChanged: (Boolean) -> Unit,
    onCountryCodeClick: () -> Unit,
    onPhoneValueChanged: (PhoneNumber) -> Unit,
    onIdValueChanged: (String) -> Unit,
    onClickKeyboardSearch: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
    ) {
        Text(
            text = stringResource(R.string.registration_step2_consultant_id_title),
            modifier = Modifier.padding(vertical = CoralTheme.dimens.m),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )
        // Disabled while isPhoneSelected is true. onSearch fires only when the keyboard shows the
        // Search action, so if state supplies any other imeAction, the keyboard key never calls
        // onClickKeyboardSearch.
        CoralIdTextField(
            value = idTextFieldData.text,
            errorText = idTextFieldData.supportingText,
            onValueChange = onIdValueChanged,
            enabled = !isPhoneSelected,
            keyboardOptions = KeyboardOptions(
                imeAction = imeAction,
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    onClickKeyboardSearch()
                },
            ),
        )
        // The switch shows isPhoneSelected and reports the new value upward as
        // ChangeCheckedPhoneNumberIntent. The ID field's enabled flag changes only after the
        // updated state comes back. The subtitle slot is left empty.
        CoralTitledText(
            title = stringResource(R.string.registration_step2_consultant_phone_title),
            trailingIcon = {
                CoralSwitch(
                    isChecked = isPhoneSelected,
                    onCheckedChange = onSourceCheckboxChanged,
                )
            },
            subtitle = {},
        )

        // Stays editable whichever way the switch is set. It shares the same imeAction and search
        // handler as the ID field.
        CoralPhoneTextField(
            value = phoneTextFieldData.text,
            errorText = phoneTextFieldData.supportingText,
            mask = phoneNumberMask,
            keyboardOptions = KeyboardOptions(
                imeAction = imeAction,
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    onClickKeyboardSearch()
                },
            ),
            onCodeClick = onCountryCodeClick,
            onValueChanged = onPhoneValueChanged,
        )
    }
}

// Consultant block of the registration step 2 screen: the consultant's avatar, name and id,
// a button to change or refresh the consultant, and a description. Shows nothing without a consultant.

@Composable
private fun ConsultantContent(consultant: State.ConsultantViewObject?, hasConsultant: Boolean, onClickChangeConsultant: () -> Unit) {
    // The whole block is skipped when consultant is null. The avatar placeholder uses
    // name.take(1), so "Anna" shows "A" and an empty name gives an empty placeholder. The button
    // label reads change when hasConsultant is true and refresh otherwise, but the click runs
    // whatever the caller passes in.
    consultant?.let {
        // Stacks the consultant row above the description card. On that card, the first padding is
        // a margin outside the tinted, bordered box, and the last padding spaces the text inside
        // it.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // weight(1f) on the text column takes the width left after the avatar and the button,
            // keeping the button at the end however long the name is.
            Row(
                modifier = Modifier
                    .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Изображение аватара
                CoralAvatarImage(
                    modifier = Modifier.size(CoralTheme.dimens.registration.consultantAvatarSize),
                    model = consultant.avatar,
                    placeholderText = consultant.name.take(1),
                    textStyle = CoralTheme.typography.bodyMd
                )

                // Текстовая информация
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = CoralTheme.dimens.m, vertical = 0.dp),
                ) {
                    // Имя консультанта
                    Text(
                        text = consultant.name,
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        style = CoralTheme.typography.bodyMd
                    )

                    // ID консультанта
                    Text(
                        text = consultant.id,
                        color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                        style = CoralTheme.typography.bodySm
                    )
                }

                // Кнопка действия
                CoralButton(
                    size = ButtonSize.Xxs,
                    appearance = ButtonAppearance.SecondaryNeutral,
                    text = stringResource(if (hasConsultant) R.string.registration_step2_consultant_change else R.string.registration_step2_consultant_refresh),
                    onClick = onClickChangeConsultant
                )
            }

            // Текст с описанием
            Text(
                modifier = Modifier
                    .padding(CoralTheme.dimens.l)
                    .background(CoralTheme.colors.contentBackgroundColorInfoSubtle)
                    .primaryBorder(
                        shape = CoralTheme.shapes.roundedMd,
                        color = CoralTheme.colors.contentBorderColorInfoImplicit
                    )
                    .padding(CoralTheme.dimens.l),
                text = stringResource(R.string.registration_step2_consultant_description),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodySm
            )
        }
    }
}

/**
 * Loading state of the consultant step: a spinner above a localized caption.
 */
@Composable
private fun ConsultantLoading() {
    // A fixed 90 dp drop before the spinner, the same on every screen size.
    Spacer(modifier = Modifier.height(90.dp))

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(CoralTheme.dimens.l),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both the spinner and the caption are centred by their own align modifier, even though
        // the column aligns children to Start.
        CircularProgressIndicator(
            modifier = Modifier.size(CoralTheme.dimens.common.loadingIndicatorSize)
                .align(Alignment.CenterHorizontally),
            color = CoralTheme.colors.contentForegroundColorPrimaryPrimary,
        )

        Spacer(modifier = Modifier.height(CoralTheme.dimens.m))

        Text(
            text = stringResource(R.string.registration_step2_consultant_loading),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodyMd,
        )
    }
}

// Draws one selectable language row, with its label, check icon and bottom divider.
@Composable
fun LanguageItem(item: State.CommunicationLanguageViewObject, onClick: () -> Unit) {
    // The click and ripple cover the whole full-width Box, divider included, so a tap anywhere on
    // the row selects the language.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(shape = CoralTheme.shapes.rectangle, onClick = onClick)
    ) {
        // The row height is fixed at itemHeight. The weighted text fills the width the icon
        // leaves, which places the checkbox image at the end.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = 0.dp
                )
                .height(
                    height = CoralTheme.dimens.common.itemHeight
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = item.name,
                modifier = Modifier
                    .weight(weight = 1f)
                    .align(alignment = Alignment.CenterVertically),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd
            )
            // The checkbox is only an image chosen by isChecked, not an interactive control, and
            // has no content description.
            Image(
                painter = painterResource(
                    if (item.isChecked) R.drawable.img_app_checkbox_checked else R.drawable.img_app_checkbox_unchecked
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(CoralTheme.dimens.common.iconSize)
                    .align(Alignment.CenterVertically)
            )
        }
        // Aligned to the Box bottom, the divider is drawn over the row's lower edge instead of
        // adding height.
        CoralHorizontalDivider(
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
}

/**
 * Warning card shown when a consultant search fails: an info icon beside a title and a subtitle,
 * on a tinted, rounded, bordered background.
 */
@Composable
fun ConsultantSearchError() {
    // Both paddings come before background and border, so they act as outer margins. Inside the
    // card, spacing comes only from the icon's start padding and the texts' own padding.
    Row(
        modifier = Modifier
            .padding(
                horizontal = CoralTheme.dimens.l,
            )
            .padding(
                top = CoralTheme.dimens.l,
            )
            .fillMaxWidth()
            .background(
                shape = CoralTheme.shapes.roundedLg,
                color = CoralTheme.colors.contentBackgroundColorWarningSubtle,
            )
            .primaryBorder(
                shape = CoralTheme.shapes.roundedLg,
                color = CoralTheme.colors.contentBorderColorWarningImplicit,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = {
            Icon(
                painter = painterResource(id = R.drawable.ic_app_info),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = CoralTheme.dimens.xl,
                    )
                    .align(
                        alignment = Alignment.CenterVertically,
                    ),
                tint = CoralTheme.colors.contentBackgroundColorWarningExplicit,
            )
            Column(
                modifier = Modifier
                    .padding(
                        vertical = CoralTheme.dimens.m,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Text(
                        text = stringResource(id = R.string.registration_step2_consultant_error_title),
                        modifier = Modifier
                            .padding(
                                start = CoralTheme.dimens.l,
                                bottom = CoralTheme.dimens.xs,
                            ),
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        style = CoralTheme.typography.labelMd,
                    )
                    Text(
                        text = stringResource(id = R.string.registration_step2_consultant_search_error_subtitle),
                        modifier = Modifier
                            .padding(
                                horizontal = CoralTheme.dimens.l,
                            ),
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        style = CoralTheme.typography.bodySm,
                    )
                },
            )
        },
    )
}

@Preview(
    showBackground = true,
)
@Composable
private fun PreviewInputs() {
    CoralTheme {
    }
}
