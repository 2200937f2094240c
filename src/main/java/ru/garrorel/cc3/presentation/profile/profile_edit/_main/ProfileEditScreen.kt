/*
 * Shows the profile edit screen and connects it to its view model through a unidirectional loop.
 * Every user action becomes an Intent passed to the emitter. The view model's effects come back
 * through the Builder and are dispatched to navigation callbacks, the gallery and camera
 * launchers, toasts or an app restart. Results returned from the other edit screens arrive as the
 * `result` parameter and re-enter the loop as intents. The composables below `ProfileEditScreen`
 * only read the `State` they are given and never change it.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.profile.profile_edit._main.utils.PickImageResultContract
import ru.garrorel.cc3.presentation.profile.profile_edit._main.utils.TakePhotoResultContract
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.extensions.consumeBottomBarHeight
import ru.garrorel.cc3.presentation.resources.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralMessengerTextField
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.draw.clip
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import ru.garrorel.cc3.presentation.base.composables.compound.CoralTooltip
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.garrorel.cc3.presentation.base.composables.compound.items.CoralTitledText
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralDialog
import ru.garrorel.cc3.presentation.base.utils.CoralLongPreview


/**
 * Entry composable that wires the view model, the Builder, the activity-result launchers and the
 * navigation callbacks together, then draws `Root`. The `result` is whatever the caller passes
 * back from a child edit screen, and it may be null, for example on first entry. Each navigation
 * lambda receives the current value of the field being edited, so the child screen can start from
 * it.
 */
@Composable
fun ProfileEditScreen(
    result: ProfileEditViewModel.InputResult?,
    navigateBack: () -> Unit,
    navigateToPhoneNumber: (String) -> Unit,
    navigateToAddress: (String) -> Unit,
    navigateToCommunicationLanguage: (String) -> Unit,
    navigateToConsultationLanguages: (List<String>) -> Unit,
    navigateToEmail: (String) -> Unit,
    restartApp: () -> Unit
) {
    val context = LocalContext.current
    // The view model comes from Koin and is scoped by `koinViewModel`, so it outlives
    // recompositions and keeps the screen state between them.
    val viewModel: ProfileEditViewModel = koinViewModel()
    // The Builder is created again on every recomposition from the same context, state and
    // emitter. That is why the lambdas below are remembered with the builder as a key.
    val screen = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)
    // Forwards each effect the view model emits to the Builder's own handler. Keying on `screen`
    // gives a fresh lambda whenever a new Builder is created.
    val effectHandler = remember(screen) {
        { effect: Effect ->
            screen.effectsHandler.invoke(effect)
        }
    }
    // Registers the forwarding lambda with the view model, so effects reach the Builder. The
    // Builder then hands them to the dispatcher registered at the end of this function.
    viewModel.handleEffects(effectHandler)

    // Runs once for each distinct `result`, including null, which is passed into the intent
    // unchanged. Reaching this screen again with an equal result value does not emit it a second
    // time.
    LaunchedEffect(result) {
        screen.emitter.invoke(Intent.ReceiveResultIntent(result))
    }

    // A null uri means the picker returned nothing, for example because the user backed out, and
    // it is dropped without emitting anything.
    val galleryLauncher = rememberLauncherForActivityResult(PickImageResultContract()) { uri ->
        if(uri != null){
            screen.emitter.invoke(Intent.PickImageIntent(uri))
        }
    }

    // The camera result goes through the same `PickImageIntent` as a gallery pick, so the view
    // model handles both sources by one path.
    val cameraLauncher = rememberLauncherForActivityResult(TakePhotoResultContract()) { uri ->
        if(uri != null){
            screen.emitter.invoke(Intent.PickImageIntent(uri))
        }
    }


    // Keying on every captured callback and on both launchers rebuilds the dispatcher whenever any
    // of them changes. Without the keys, the lambda could keep calling a stale navigation callback
    // or launcher.
    val effectHandle = remember(
        screen,
        navigateBack,
        navigateToPhoneNumber,
        navigateToAddress,
        navigateToEmail,
        navigateToCommunicationLanguage,
        navigateToConsultationLanguages,
        galleryLauncher,
        cameraLauncher,
        restartApp
    ){
        { it: Effect ->
            when (it) {
                is Effect.NavigateBackEffect -> navigateBack.invoke()
                is Effect.NavigateToPhoneEditEffect -> navigateToPhoneNumber.invoke(it.phoneNumber)
                is Effect.NavigateToAddressEffect -> navigateToAddress.invoke(it.address)
                is Effect.NavigateToEmailEditEffect -> navigateToEmail.invoke(it.email)
                is Effect.NavigateToCommunicationLanguagesEffect -> navigateToCommunicationLanguage.invoke(
                    it.languageId.orEmpty()
                )

                is Effect.NavigateToConsultationLanguagesEffect -> navigateToConsultationLanguages.invoke(
                    it.languageIds
                )

                is Effect.OpenImagePickerEffect -> {
                    // The effect's input collection is converted to an array because that is the
                    // argument type this contract's launch takes.
                    galleryLauncher.launch(it.input.toTypedArray())
                }

                is Effect.OpenCameraEffect -> {
                    // The camera launch takes the effect's `name` as its input, and its result
                    // comes back through `cameraLauncher` above.
                    cameraLauncher.launch(it.name)
                }

                is Effect.ShowToastEffect -> {
                    // The toast uses the context the Builder was created with, which is
                    // `LocalContext` from this composition.
                    screen.context.showToast(it.text)
                }

                is Intent.RestartAppEffect -> {
                    // The restart is handed to the caller; this screen only reacts to the effect
                    // and does not restart anything itself.
                    restartApp.invoke()
                }
            }
        }
    }
    // Registers the dispatcher with the Builder, which completes the chain from the view model's
    // effects to the actions listed in the `when` above.
    screen.handleEffects(effectHandle)

    // `Root` receives only the state and the emitter, which keeps it previewable with a default
    // `State` and a no-op emitter.
    Root(
        screen.state,
        screen.emitter
    )
}


// Lays out the app bar and, below it, the profile content inside the cover crossfade.
@Composable
fun Root(state: State, emitter: (Intent) -> Unit) {
    // The insets are applied in order: status bar at the top, then the bottom bar height, then the
    // IME. This keeps the content and the save button above the on-screen keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .consumeBottomBarHeight()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back lambda is remembered per emitter so the app bar is not handed a new lambda on
        // each recomposition.
        CoralRegularAppBar(
            title = stringResource(R.string.profile_edit_title),
            onBackClick = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } }
        )
        // `coverState` decides whether the profile content or the cover is shown. The cover is
        // empty here, so that state shows nothing in place of the content.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = {
                Content(
                    profile = state.profile,
                    isSizeDialogVisible = state.isSizeDialogVisible,
                    bottomSheetIsActive = state.bottomSheetIsActive,
                    emitter = emitter
                )
            },
            cover = {}
        )
    }
}


// Main profile edit content: the avatar, the contact and language fields,
// the save button and the dialogs.
@Composable
internal fun Content(
    profile: State.ProfileViewObject,
    isSizeDialogVisible: Boolean,
    bottomSheetIsActive: Boolean,
    emitter: (Intent) -> Unit,
) {
    // The outer column stacks the weighted content box over the optional bottom sheet.
    Column {
        // `weight(1f)` gives the box all the height the column has left. The save button is
        // aligned inside this box, so it overlays the bottom of the scrolling column instead of
        // following it.
        Box(
            Modifier
                .fillMaxSize()
                .weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {

            // Only this inner column scrolls; the save button and the size dialog are siblings
            // inside the Box and stay fixed. The bottom padding adds space after the last
            // messenger field, the region that the overlaid button covers.
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = CoralTheme.dimens.common.columnContentBottomPadding)
            ) {
                // When there is no avatar image, the placeholder text is drawn in the circle
                // instead.
                CoralAvatarImage(
                    modifier = Modifier
                        .padding(top = CoralTheme.dimens.m)
                        .size(CoralTheme.dimens.profileEdit.avatarSize)
                        .align(Alignment.CenterHorizontally),
                    model = profile.avatar,
                    placeholderText = profile.avatarPlaceholder,
                    textStyle = CoralTheme.typography.bodyLg
                )
                // The button only emits an intent; whether the photo bottom sheet opens is decided
                // by `bottomSheetIsActive` in the state.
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
                        style = CoralTheme.typography.labelMd
                    )
                }
                // The read-only identity card; everything below it opens an editor or edits a
                // value in place.
                ProfileInfo(profile = profile)
                // Each `ProfileEditItem` passes its current subtitle and an error text to show
                // when that subtitle is empty. A tap emits an intent, and the view model answers
                // with the matching navigation effect.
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
                // Each messenger row sends two separate intents: one for the contact text and one
                // for the active switch. The text and the flag are updated independently in the
                // state.
                CoralMessengerTextField(
                    name = stringResource(id = R.string.profile_telegram),
                    contact = profile.telegram,
                    isActive = profile.isTelegramActive,
                    hintText = UiText(R.string.profile_edit_field_telegram_hint),
                    onValueChanged = {
                        emitter.invoke(Intent.ChangeTextTelegramIntent(it))
                    },
                    onCheckedChanged = {
                        emitter.invoke(Intent.ChangeCheckedIsTelegramActiveIntent(it))
                    }
                )

                // WhatsApp and Viber use a numeric keyboard, while Telegram keeps the default
                // keyboard.
                CoralMessengerTextField(
                    name = stringResource(id = R.string.profile_whatsapp),
                    contact = profile.whatsapp,
                    isActive = profile.isWhatsAppActive,
                    hintText = UiText(R.string.profile_edit_field_whatsapp_hint),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    onValueChanged = {
                        emitter.invoke(Intent.ChangeTextWhatsappIntent(it))
                    },
                    onCheckedChanged = {
                        emitter.invoke(Intent.ChangeCheckedIsWhatsAppActiveIntent(it))
                    }
                )

                CoralMessengerTextField(
                    name = stringResource(id = R.string.profile_viber),
                    contact = profile.viber,
                    isActive = profile.isViberActive,
                    hintText = UiText(R.string.profile_edit_field_viber_hint),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    onValueChanged = {
                        emitter.invoke(Intent.ChangeTextViberIntent(it))
                    },
                    onCheckedChanged = {
                        emitter.invoke(Intent.ChangeCheckedIsViberActiveIntent(it))
                    }
                )
            }
            // Save only emits an intent; the view model decides what happens next, for example
            // navigating back or showing a toast.
            CoralButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(CoralTheme.dimens.l),
                text = stringResource(id = R.string.profile_edit_button_save),
                onClick = { emitter(Intent.ClickButtonSaveIntent) },
            )

            // The size dialog is shown only while the state flag is set, and it closes when the
            // view model handles `DismissDialogSizeIntent`.
            if (isSizeDialogVisible) {
                ErrorDialog(
                    titleId = R.string.app_error_title,
                    messageId = R.string.profile_edit_size_dialog_message,
                    onDismissIntent = { emitter(Intent.DismissDialogSizeIntent) }
                )
            }

        }
        // The bottom sheet is placed outside the weighted Box and is driven purely by state.
        // Dismissing it emits an intent instead of changing local UI state.
        if (bottomSheetIsActive) {
            SelectPhotoDialog(
                emitter = emitter
            )
        }
    }

}


/**
 * Bottom sheet offering three photo actions: open the camera, pick from files, or remove the
 * avatar. It needs the experimental Material3 opt-in because of the bottom sheet API it uses.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectPhotoDialog(
    emitter: (Intent) -> Unit
) {
    // Every callback in this sheet is remembered per emitter, so the sheet and its rows receive
    // the same lambda instances across recompositions.
    val onDismiss = remember(emitter) {
        { emitter(Intent.DismissDialogSelectPhotoIntent) }
    }

    CoralBottomSheet(
        onDismiss = onDismiss
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.profile_edit_dialog_title),
                style = CoralTheme.typography.labelLg,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(start = CoralTheme.dimens.l),
            )
        }

        // The border is drawn with the large rounded shape while the clip uses the medium one, so
        // the row ripples are cut to the medium corners.
        Column(
            modifier = Modifier
                .padding(all = CoralTheme.dimens.l)
                .primaryBorder(
                    shape = CoralTheme.shapes.roundedLg,
                )
                .clip(CoralTheme.shapes.roundedMd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The camera row only emits an intent. The actual launch comes back as
            // `OpenCameraEffect`, which is handled in `ProfileEditScreen`.
            val onOpenCameraClick = remember(emitter) {
                { emitter(Intent.ClickButtonOpenCameraIntent) }
            }
            SelectItem(
                iconResId = R.drawable.ic_app_camera,
                title = stringResource(id = R.string.profile_edit_dialog_open_camera),
                onClick = onOpenCameraClick
            )
            CoralHorizontalDivider()
            val onSelectPhotoClick = remember(emitter) {
                { emitter(Intent.ClickButtonSelectPhotoIntent) }
            }
            SelectItem(
                iconResId = R.drawable.ic_app_files,
                title = stringResource(id = R.string.profile_edit_dialog_select_photo),
                onClick = onSelectPhotoClick
            )
            CoralHorizontalDivider()
            val onRemoveAvatarClick = remember(emitter) {
                { emitter(Intent.ClickButtonRemoveAvatarIntent) }
            }
            // The remove row overrides the default neutral color with the primary action color,
            // which sets it apart from the other two choices.
            SelectItem(
                iconResId = R.drawable.ic_app_delete,
                title = stringResource(id = R.string.profile_edit_dialog_remove_photo),
                color = CoralTheme.colors.actionBackgroundColorPrimarySolidNormal,
                onClick = onRemoveAvatarClick
            )
        }
    }
}


// A clickable row with an icon and a label.
@Composable
fun SelectItem(
    iconResId: Int,
    title: String,
    color: Color = CoralTheme.colors.actionBackgroundColorNeutralSolidNormal,
    onClick: () -> Unit
) {
    // `rippleClickable` comes before `padding`, so the ripple and the touch target cover the
    // padded area as well as the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(CoralTheme.shapes.rectangle) { onClick() }
            .padding(vertical = CoralTheme.dimens.m, horizontal = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is decorative, so it has no content description; the title text next to it
        // carries the meaning.
        Icon(
            painter = painterResource(iconResId),
            modifier = Modifier.padding(start = CoralTheme.dimens.l),
            tint = color,
            contentDescription = null
        )
        Text(
            modifier = Modifier.padding(horizontal = CoralTheme.dimens.m),
            text = title,
            style = CoralTheme.typography.bodyMd,
            color = color
        )
    }
}


// Profile information card: name, rank, id, birthday, location and identification number.
@Composable
fun ProfileInfo(profile: State.ProfileViewObject) {
    Column(modifier = Modifier
        .padding(CoralTheme.dimens.l)
        .primaryBorder(CoralTheme.shapes.roundedLg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            Column(modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)) {
                // The full-name format receives surname, name and patronymic in that order. Their
                // placement and separators come from the format string resource.
                Text(
                    stringResource(id = R.string.app_format_full_name,
                        profile.surname,
                        profile.name,
                        profile.patronymic),
                    modifier = Modifier
                        .padding(end = CoralTheme.dimens.m),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.labelLg)
                // `rank` and `location` are resolved through `asString()` inside composition,
                // which lets them come from string resources as well as from plain text.
                Text(profile.rank.asString(),
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    style = CoralTheme.typography.bodySm)
                Text(profile.id,
                    color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                    style = CoralTheme.typography.bodySm)
            }

            // A tooltip anchored on a label, where both the label and the tooltip show the same
            // fixed text with different text styles.
            Box(modifier = Modifier
                .align(Alignment.CenterVertically)) {
                CoralTooltip(
                    tooltip = {
                        Box(modifier = Modifier
                            .wrapContentSize()
                            .padding(CoralTheme.dimens.s)
                            .background(color = CoralTheme.colors.contentBackgroundColorDefaultSolidInvert, shape = CoralTheme.shapes.roundedMd)) {
                            Text(modifier = Modifier.wrapContentSize().padding(CoralTheme.dimens.xs),
                                text = "Debug",
                                style = CoralTheme.typography.labelXxs,
                                color = CoralTheme.colors.contentForegroundColorNeutralInvertPrimary)
                        }
                    }
                ) {
                    Text(modifier = Modifier
                        .wrapContentSize()
                        .padding(CoralTheme.dimens.s)
                        .background(color = CoralTheme.colors.contentBackgroundColorDefaultSolidInvert, shape = CoralTheme.shapes.roundedMd),
                        text = "Debug",
                        style = CoralTheme.typography.labelXs,
                        color = CoralTheme.colors.contentForegroundColorNeutralInvertPrimary)
                }
            }
        }

        CoralHorizontalDivider()

        Text(profile.birthday,
            modifier = Modifier
                .padding(start = CoralTheme.dimens.l, top = CoralTheme.dimens.l, bottom = CoralTheme.dimens.m),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd)

        Text(profile.location.asString(),
            modifier = Modifier
                .padding(start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.m,
                    bottom = CoralTheme.dimens.m),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd)

        // The identification number line is left out entirely when `iin` is empty, instead of
        // showing an empty label.
        if (profile.iin.isNotEmpty()) {
            Text(stringResource(id = R.string.profile_edit_identification_number, profile.iin),
                modifier = Modifier
                    .padding(start = CoralTheme.dimens.l,
                        top = CoralTheme.dimens.m,
                        bottom = CoralTheme.dimens.l),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd)
        }
    }
}


/**
 * A tappable row that shows a title, a leading icon, a trailing arrow and a subtitle, followed by
 * a divider. For example, an empty phone number shows the red info icon with the lowercased text
 * of `profile_edit_phone_empty`.
 */
@Composable
fun ProfileEditItem(
    @StringRes titleResId: Int,
    @DrawableRes iconResId: Int,
    subtitleText: String,
    subtitleErrorText: String,
    onClick: () -> Unit
) {
    CoralTitledText(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
        title = stringResource(id = titleResId),
        leadingIcon = {
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = null,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary
            )
        },
        trailingIcon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null
            )
        },
        subtitle = {
            // An empty subtitle shows the error line instead
            if (subtitleText.isEmpty()) {
                Row(
                    modifier = Modifier.padding(top = CoralTheme.dimens.xs),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_app_info),
                        contentDescription = null,
                        modifier = Modifier.size(CoralTheme.dimens.l),
                        tint = CoralTheme.colors.actionForegroundColorNegativeNormal
                    )
                    // The error text is lowercased before it is displayed, whatever the case of
                    // the string resource.
                    Text(
                        modifier = Modifier.padding(start = CoralTheme.dimens.xs),
                        text = subtitleErrorText.lowercase(),
                        color = CoralTheme.colors.actionForegroundColorNegativeNormal,
                        style = CoralTheme.typography.bodySm
                    )
                }
            } else {
                Text(
                    text = subtitleText,
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    style = CoralTheme.typography.bodySm
                )
            }
        },
        onClick = onClick
    )
    // The divider is drawn after every item, including the last one in the list.
    CoralHorizontalDivider()
}


/**
 * A simple error dialog with a title, a message and a single OK button.
 */
@Composable
fun ErrorDialog(
    titleId: Int,
    messageId: Int,
    onDismissIntent: () -> Unit,
) {
    // The OK button and an outside dismissal call the same callback, so both close the dialog the
    // same way.
    CoralDialog(
        title = stringResource(id = titleId),
        onDismiss = onDismissIntent,
        buttons = {
            TextButton(onClick = onDismissIntent) {
                Text(text = stringResource(id = R.string.cc_ok))
            }
        },
        content = {
            Text(
                text = stringResource(id = messageId),
                color = CoralTheme.colors.actionForegroundColorNeutralNormal,
                style = CoralTheme.typography.labelSm,
            )
        },
    )
}

/**
 * The preview renders `Root` with a default `State` and an emitter that ignores every intent.
 */
@CoralLongPreview
@Composable
private fun Preview() {
    CoralTheme {
        Root(
            state = State(),
            emitter = {},
        )
    }
}
