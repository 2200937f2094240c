/*
 * Renders the support contacts screen: SupportScreen binds a SupportViewModel, turns its one-off
 * effects into navigation, activity launches, clipboard copies, toasts or an app restart, and
 * passes state and an intent emitter down to Root. Root draws the app bar and lets
 * CoralCoverCrossfade pick between the contact list and a loading or error cover taken from
 * state.coverState. Content lays out the contact and messenger rows, and each row sends its own
 * Intent back through the emitter when tapped. A row whose contact string is empty is not drawn at
 * all.
 */
package ru.garrorel.cc3.presentation.support._main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralMessengerButton
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.copyToClipboard
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.extensions.startActivity
import ru.garrorel.cc3.presentation.base.extensions.Messenger
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun SupportScreen(
    navigateBack: () -> Unit,
    restartApp: () -> Unit,
) {
    // The block uses handleEffects, state, emitter and context without qualification, so they come
    // from the scope ViewModelScreen gives it for this ViewModel class.
    ViewModelScreen(SupportViewModel::class) {
        // Each effect is handled here exactly once. Navigation and restart are handed to the
        // caller's callbacks, so this screen never decides where to go itself.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack()
                // With no app to handle the intent, the effect's error text is shown as a toast.
                is Effect.StartActivityEffect -> context.startActivity(effect.intent) {
                    context.showToast(effect.errorText)
                }
                is Effect.CopyToClipboardEffect -> context.copyToClipboard(effect.text)
                is Effect.ShowToastEffect -> context.showToast(effect.text)
                is Effect.RestartAppEffect -> restartApp()
            }
        }

        // From here down nothing calls the ViewModel directly. Every user action travels back as
        // an Intent value through emitter.
        Root(state, emitter)
    }
}

/**
 * Stacks the app bar over the crossfade area, and systemBarsPadding keeps both clear of the system
 * bars. The back arrow only emits ClickBackAppBarIntent, so navigateBack is reached only through a
 * NavigateBackEffect.
 */
@Composable
private fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        CoralRegularAppBar(
            title = stringResource(R.string.support_contacts_title),
            onBackClick = { emitter.invoke(Intent.ClickBackAppBarIntent) },
        )

        // The Loading cover shows a spinner. On the Error cover, retry re-emits the intent stored
        // in that error state, so the state that failed decides which request is repeated.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = { coverState ->
                when (coverState) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> CoralError(
                        errorData = coverState.errorData,
                        onRetry = { emitter.invoke(coverState.retryIntent) },
                    )
                }
            },
        )
    }
}

/**
 * Rows are placed in a fixed order: the two hotlines, the work schedule, the mobile phone, the
 * email and then the three messenger rows. The add button comes last.
 */
@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Leaves a gap of the theme's l size above the first row, since the rows themselves carry
        // no top margin.
        Spacer(modifier = Modifier.size(CoralTheme.dimens.l))
        ContactItem(
            title = R.string.support_contacts_primary_hotline,
            contact = state.primaryHotline,
            icon = R.drawable.ic_app_phone,
            onClick = { emitter.invoke(Intent.ClickBlockPrimaryHotlineIntent) },
        )

        ContactItem(
            title = R.string.support_contacts_secondary_hotline,
            contact = state.secondaryHotline,
            icon = R.drawable.ic_app_phone,
            onClick = { emitter.invoke(Intent.ClickBlockSecondaryHotlineIntent) },
        )

        // The schedule is shown only when workSchedule is non-empty. Its value fills the string
        // resource's placeholder; the preview's "8:00 - 20:00", for example, is inserted as-is.
        if (state.workSchedule.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = CoralTheme.dimens.m,
                ),
                text = stringResource(R.string.support_contacts_work_schedule, state.workSchedule),
                style = CoralTheme.typography.bodySm,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            )
        }

        ContactItem(
            title = R.string.support_contacts_mobile_phone,
            contact = state.mobilePhone,
            icon = R.drawable.ic_app_phone,
            onClick = { emitter.invoke(Intent.ClickBlockMobilePhoneIntent) },
        )

        // The email row uses the copy icon instead of the phone icon. What a tap does is left to
        // the handling of ClickBlockEmailIntent.
        ContactItem(
            title = R.string.support_contacts_email,
            contact = state.email,
            icon = R.drawable.ic_app_copy,
            onClick = { emitter.invoke(Intent.ClickBlockEmailIntent) },
        )

        MessengerItem(
            messenger = Messenger.Whatsapp,
            title = R.string.support_contacts_whatsapp,
            contact = state.whatsApp,
            onClick = { emitter.invoke(Intent.ClickBlockWhatsAppIntent) },
        )

        MessengerItem(
            messenger = Messenger.Telegram,
            title = R.string.support_contacts_telegram,
            contact = state.telegram,
            onClick = { emitter.invoke(Intent.ClickBlockTelegramIntent) },
        )

        // The bot row reuses Messenger.Telegram for its button. It differs from the Telegram row
        // above only by its title and its ClickBlockTelegramBotIntent.
        MessengerItem(
            messenger = Messenger.Telegram,
            title = R.string.support_contacts_telegram_bot,
            contact = state.telegramBot,
            onClick = { emitter.invoke(Intent.ClickBlockTelegramBotIntent) },
        )

        // A weighted Spacer takes whatever height is left and pins the button to the bottom. When
        // the rows already fill the column, it gets no space.
        Spacer(modifier = Modifier.weight(1f))

        // Padded on both sides by l and at the bottom by m. It emits
        // ClickButtonAddSupportTicketIntent, which is answered like any other intent.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.m,
                ),
            onClick = { emitter.invoke(Intent.ClickButtonAddSupportTicketIntent) },
            text = stringResource(R.string.support_contacts_add_button),
        )
    }
}

/**
 * title and icon are resource ids. The whole row is clickable with a rectangular ripple. An empty
 * contact string draws nothing, so which rows appear follows the loaded data.
 */
@Composable
fun ContactItem(
    title: Int,
    contact: String,
    icon: Int,
    onClick: () -> Unit,
) {
    if (contact.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .rippleClickable(
                    shape = CoralTheme.shapes.rectangle,
                    onClick = onClick,
                )
                .background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)
        ) {
            Row(
                modifier = Modifier.padding(CoralTheme.dimens.l)
            ) {
                // The weight lets the two text lines take all the width the icon does not use,
                // which keeps the icon at the row's end even for long contacts.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(title),
                        style = CoralTheme.typography.bodyMd,
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    )
                    Text(
                        text = contact,
                        style = CoralTheme.typography.bodySm,
                        color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    )
                }
                // The icon is decorative, so it has no content description. The title text carries
                // the meaning.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
            CoralHorizontalDivider()
        }
    }
}

/**
 * Unlike ContactItem, this row never shows the contact string. contact only decides whether the
 * row is drawn, and the text shown is the title resource.
 */
@Composable
fun MessengerItem(
    messenger: Messenger,
    title: Int,
    contact: String,
    onClick: () -> Unit,
) {
    if (contact.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .rippleClickable(
                    shape = CoralTheme.shapes.rectangle,
                    onClick = onClick,
                )
                .background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)
        ) {
            Row(
                modifier = Modifier.padding(CoralTheme.dimens.l)
            ) {
                CoralMessengerButton(
                    messenger = messenger,
                )
                // The weighted text fills the space between the messenger button and the arrow. It
                // is indented by m from the button and centred vertically to line up with both.
                Text(
                    text = stringResource(title),
                    style = CoralTheme.typography.bodyMd,
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = CoralTheme.dimens.m)
                        .align(Alignment.CenterVertically)
                )
                Icon(
                    painter = painterResource(R.drawable.ic_app_arrow_forward),
                    contentDescription = null,
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
            CoralHorizontalDivider()
        }
    }
}

/**
 * Every contact field is filled so all rows and the schedule appear. coverState is null and the
 * emitter ignores every intent, so the preview is static.
 */
@Preview
@Composable
private fun Preview() {
    val state = State(
        email = "support@company.example",
        primaryHotline = "+10000000000",
        secondaryHotline = "+10000000000",
        mobilePhone = "+10000000000",
        whatsApp = "+10000000000",
        telegram = "+10000000000",
        telegramBot = "+10000000000",
        workSchedule = "8:00 - 20:00",
        coverState = null,
    )

    CoralTheme {
        Root(
            state = state,
            emitter = { },
        )
    }
}
