package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import ru.garrorel.cc3.presentation.base.composables.compound.items.CoralTitledText
import ru.garrorel.cc3.presentation.base.composables.simple.CoralSwitch
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralIdTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralPhoneTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber
import ru.garrorel.cc3.presentation.base.utils.TextFieldData
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Stateless: the caller holds both field values and the switch state and gets every change back
 * through the callbacks.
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
        // Editable only while the phone switch is off, so the switch picks which field supplies
        // the consultant. The value still shows when disabled. Search on the keyboard runs
        // onClickKeyboardSearch only when imeAction is ImeAction.Search.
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
        // The switch state is isPhoneSelected, which gates the ID field above and the phone mode
        // below. The subtitle is left empty on purpose.
        CoralTitledText(
            title = stringResource(R.string.registration_step2_consultant_phone_title),
            additionalContent = {
                CoralSwitch(
                    checked = isPhoneSelected,
                    onCheckedChanged = onSourceCheckboxChanged,
                )
            },
            subtitle = {},
        )

        // Stays editable whichever way the switch is set; isPhoneSelected only sets isMobilePhone
        // on it. It shares the same imeAction and search handler as the ID field.
        CoralPhoneTextField(
            value = phoneTextFieldData.text,
            errorText = phoneTextFieldData.supportingText,
            compoundMask = phoneNumberMask,
            isMobilePhone = isPhoneSelected,
            keyboardOptions = KeyboardOptions(
                imeAction = imeAction,
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    onClickKeyboardSearch()
                },
            ),
            onClickCountryCode = onCountryCodeClick,
            onValueChanged = onPhoneValueChanged,
        )
    }
}
