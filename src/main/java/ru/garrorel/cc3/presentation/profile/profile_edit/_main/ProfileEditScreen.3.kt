package ru.garrorel.cc3.presentation.profile.profile_edit._main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralMessengerTextField
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Main profile edit content: the avatar, the contact and language fields,
// the save button and the dialogs.
@Composable
internal fun Content(
    profile: State.ProfileViewObject,
    isSizeDialogVisible: Boolean,
    bottomSheetIsActive: Boolean,
    emitter: (Intent) -> Unit,
) {
    // The outer Column holds only the Box and the photo sheet. The Box takes all the height, so
    // the sheet is composed after it and never shares its layout.
    Column {
        // weight(1f) makes the Box fill whatever height the Column has left. Inside it, the
        // scrolling fields and the save button are stacked, not laid out one after the other.
        Box(
            Modifier
                .fillMaxSize()
                .weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {

            // The save button is drawn over the bottom of this Column. The bottom padding is the
            // only space kept under the last field, so the field can scroll up past the button.
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = CoralTheme.dimens.common.columnContentBottomPadding)
            ) {
                CoralAvatarImage(
                    modifier = Modifier
                        .padding(top = CoralTheme.dimens.m)
                        .size(CoralTheme.dimens.profileEdit.avatarSize)
                        .align(Alignment.CenterHorizontally),
                    imageIdentifier = profile.avatar,
                    placeholderText = profile.avatarPlaceholder,
                    textStyle = CoralTheme.typography.bodyLg
                )
                // This only emits an intent. Whether the photo sheet opens depends on the state
                // holder setting bottomSheetIsActive.
                TextButton(
                    onClick = { emitter.invoke(Intent.ClickButtonChangePhotoIntent) },
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    Text(
                        modifier = Modifier
                            .padding(
                                start = 20.dp,
                            ),
                        text = stringResource(id = R.string.profile_edit_button_photo),
                        style = CoralTheme.typography.caption1
                    )
                }
                ProfileInfo(profile = profile)
                // The same "languages empty" text serves both language items. ProfileEditItem
                // decides when to show it instead of the subtitle.
                ProfileEditItem(
                    titleResId = R.string.profile_edit_communication_language_title,
                    iconResId = R.drawable.ic_profile_edit_communication,
                    subtitleText = profile.communicationLanguage,
                    subtitleErrorText = stringResource(id = R.string.profile_edit_languages_empty),
                    onClick = {
                        emitter.invoke(Intent.ClickBlockCommunicationLanguageIntent)
                    }
                )
                ProfileEditItem(
                    titleResId = R.string.profile_edit_consultation_language_title,
                    iconResId = R.drawable.ic_app_region,
                    subtitleText = profile.consultationLanguages,
                    subtitleErrorText = stringResource(id = R.string.profile_edit_languages_empty),
                    onClick = {
                        emitter.invoke(Intent.ClickBlockConsultationLanguageIntent)
                    }
                )
                ProfileEditItem(
                    titleResId = R.string.app_person_address,
                    iconResId = R.drawable.ic_profile_edit_address,
                    subtitleText = profile.address,
                    subtitleErrorText = stringResource(id = R.string.profile_edit_address_empty),
                    onClick = {
                        emitter.invoke(Intent.ClickBlockAddressIntent)
                    }
                )
                ProfileEditItem(
                    titleResId = R.string.app_person_phone_number,
                    iconResId = R.drawable.ic_app_phone,
                    subtitleText = profile.phoneNumber,
                    subtitleErrorText = stringResource(id = R.string.profile_edit_phone_empty),
                    onClick = {
                        emitter.invoke(Intent.ClickBlockPhoneIntent)
                    }
                )
                ProfileEditItem(
                    titleResId = R.string.app_person_email,
                    iconResId = R.drawable.ic_app_mail,
                    subtitleText = profile.email,
                    subtitleErrorText = stringResource(id = R.string.profile_edit_email_empty),
                    onClick = {
                        emitter.invoke(Intent.ClickBlockEmailIntent)
                    }
                )
                // Each field shows profile values and only emits intents. Typing or switching has
                // no visible effect until the state holder writes the new value back into profile.
                CoralMessengerTextField(
                    messageSender = stringResource(id = R.string.profile_telegram),
                    userLogin = profile.telegram,
                    sendNewsletter = profile.isTelegramActive,
                    hint = UiText(R.string.profile_edit_field_telegram_hint),
                    onValueChanged = {
                        emitter.invoke(Intent.ChangeTextTelegramIntent(it))
                    },
                    onNewsletterSwitched = {
                        emitter.invoke(Intent.ChangeCheckedIsTelegramActiveIntent(it))
                    }
                )

                // WhatsApp and Viber open a numeric keyboard. Telegram keeps the default keyboard,
                // so its login can contain letters.
                CoralMessengerTextField(
                    messageSender = stringResource(id = R.string.profile_whatsapp),
                    userLogin = profile.whatsapp,
                    sendNewsletter = profile.isWhatsAppActive,
                    hint = UiText(R.string.profile_edit_field_whatsapp_hint),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    onValueChanged = {
                        emitter.invoke(Intent.ChangeTextWhatsappIntent(it))
                    },
                    onNewsletterSwitched = {
                        emitter.invoke(Intent.ChangeCheckedIsWhatsAppActiveIntent(it))
                    }
                )

                CoralMessengerTextField(
                    messageSender = stringResource(id = R.string.profile_viber),
                    userLogin = profile.viber,
                    sendNewsletter = profile.isViberActive,
                    hint = UiText(R.string.profile_edit_field_viber_hint),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    onValueChanged = {
                        emitter.invoke(Intent.ChangeTextViberIntent(it))
                    },
                    onNewsletterSwitched = {
                        emitter.invoke(Intent.ChangeCheckedIsViberActiveIntent(it))
                    }
                )
            }
            // Declared after the scrolling Column in the same Box, so it is drawn on top of the
            // fields at the bottom edge.
            CoralButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(CoralTheme.dimens.l),
                text = stringResource(id = R.string.profile_edit_button_save),
                onClick = { emitter(Intent.ClickButtonSaveIntent) },
            )

            // Visibility comes only from the flag. Dismissing emits DismissDialogSizeIntent, and
            // the dialog stays until the state clears isSizeDialogVisible.
            if (isSizeDialogVisible) {
                ErrorDialog(
                    titleId = R.string.app_error_title,
                    messageId = R.string.profile_edit_size_dialog_message,
                    onDismissIntent = { emitter(Intent.DismissDialogSizeIntent) }
                )
            }

        }
        // Placed outside the weighted Box, after it in the Column. It is still shown while the
        // size error dialog is up, because the two flags are checked independently.
        if (bottomSheetIsActive) {
            SelectPhotoDialog(
                emitter = emitter
            )
        }
    }

}
