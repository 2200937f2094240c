package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlin.text.take
import ru.garrorel.cc3.presentation.base.composables.compound.CoralSelectionTitledBlock
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralDateDialog
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralFakeTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.LabelText
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Lays out the header, the consultant block, the personal data fields,
// the gender choice, the date dialog and the next button.
@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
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
            // derivedStateOf turns the scroll offset into a boolean, so this scope recomposes only
            // when the list leaves or returns to the very top, not on every scrolled pixel.
            val isShadowVisible = remember { derivedStateOf { scrollState.value > 0 } }

            // The divider sits between the fixed header and the scrolling column, so it stays in
            // place and appears only once the content has been scrolled down.
            if (isShadowVisible.value) CoralHorizontalDivider()

            // The bottom padding lets the last blocks scroll up clear of the button, which the Box
            // draws over this column at the bottom edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .padding(bottom = CoralTheme.dimens.common.columnContentBottomPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The consultant block appears only when the consultant has a non-empty id. With
                // an empty id the screen starts straight at the personal data subtitle.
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
                        // The avatar gets only the first character of the name as its initial. An
                        // empty name gives an empty string here, not an exception.
                        CoralAvatarImage(
                            modifier = Modifier.size(CoralTheme.dimens.registration.consultantAvatarSize),
                            data = state.consultant.avatar,
                            name = state.consultant.name.take(1),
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

                Text(
                    modifier = Modifier.padding(
                        horizontal = CoralTheme.dimens.l,
                        vertical = CoralTheme.dimens.m,
                    ),
                    text = stringResource(R.string.registration_step1_data_subtitle),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.labelLg,
                )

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
                // Unlike the other name fields, the patronymic label is not marked as required.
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
                // A non-empty error string both turns on the error styling and supplies its text.
                // An empty string means no error.
                CoralFakeTextField(
                    modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
                    value = state.birthdayState.text,
                    hintText = UiText(R.string.app_date_text_field_hint),
                    isError = state.birthdayState.error.isNotEmpty(),
                    errorText = state.birthdayState.error,
                    labelText = LabelText(R.string.app_person_birthday, isRequired = true),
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
                // Each row's click sends its position in the list, so the handling of
                // ClickSexIntent has to read the same genders list in the same order.
                state.genders.forEachIndexed { index, item ->
                    RadioRow(
                        gender = item.gender,
                        isChecked = item.isChecked,
                        onClick = remember(emitter, index) { { emitter(Intent.ClickSexIntent(index)) } },
                    )
                    // A divider goes only between rows. One gender gives no divider, and an empty
                    // list draws neither rows nor dividers.
                    if (index < state.genders.lastIndex) {
                        CoralHorizontalDivider()
                    }
                }
                Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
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
                // As the last text field, the phone field sends KeyboardActionDoneIntent, while
                // the earlier fields send KeyboardActionNextIntent.
                PhoneNumberTextField(
                    compoundMask = state.phoneNumberMask,
                    textFieldState = state.phoneNumberState,
                    labelText = LabelText(
                        text = UiText(R.string.app_person_phone_number),
                        isRequired = true,
                    ),
                    onFocusLose = remember(emitter) { { emitter(Intent.LoseFocusPhoneNumberIntent) } },
                    onClickCode = remember(emitter) { { emitter(Intent.ClickPhoneNumberCodeIntent) } },
                    onKeyboardAction = remember(emitter) { { emitter(Intent.KeyboardActionDoneIntent) } },
                    onValueChange = remember(emitter) { { emitter(Intent.ChangeTextPhoneNumberIntent(it)) } },
                )
                Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
                CoralSelectionTitledBlock(
                    title = UiText(R.string.registration_step1_country_title),
                    textErrorState = state.countryState,
                    onClick = remember(emitter) { { emitter(Intent.ClickBlockGetCountryIntent) } },
                )
                CoralSelectionTitledBlock(
                    title = UiText(R.string.registration_step1_city_title),
                    textErrorState = state.cityState,
                    onClick = remember(emitter) { { emitter(Intent.ClickBlockGetCityIntent) } },
                )
            }
        }

        // The dialog's visibility comes only from state. Confirm and dismiss just emit intents, so
        // it stays shown until dateDialogState.isVisible turns false.
        if (state.dateDialogState.isVisible) {
            CoralDateDialog(
                okButtonText = stringResource(R.string.app_ok),
                onConfirm = remember(emitter) { { emitter(Intent.ConfirmDialogDateIntent(it)) } },
                onDismiss = remember(emitter) { { emitter(Intent.DismissDialogDateIntent) } },
            )
        }

        // The button is declared after the column inside the Box, so it is drawn on top of the
        // scrolling content and pinned to the bottom. Whether it is enabled depends only on
        // state.isNextButtonEnable.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(CoralTheme.dimens.l),
            text = stringResource(R.string.registration_button_next),
            enable = state.isNextButtonEnable,
            onClick = remember(emitter) { { emitter(Intent.ClickButtonNextIntent) } },
        )
    }

    // The consultant sheet is composed outside the Box and depends only on isDialogVisible. Its
    // emitter lets it send its own intents.
    if (state.isDialogVisible) {
        ConsultantBottomSheet(
            consultant = state.consultant,
            emitter = emitter,
        )
    }
}
