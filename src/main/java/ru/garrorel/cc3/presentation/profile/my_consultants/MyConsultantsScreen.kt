/*
 * Renders the list of the user's consultants and turns taps into intents for a view model.
 * MyConsultantsScreen gets the view model and wraps its state and emitter in a Builder. It maps
 * each effect to a platform action: going back, a toast, starting an activity or restarting the
 * app. It then passes state and emitter to Root. Root draws the app bar and a crossfade between a
 * loading or error cover and Content, which shows either an empty placeholder or one
 * ConsultantItem per consultant. Composables under Root never touch the view model: each handled
 * click goes up as an Intent through the emitter lambda.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.CoralTooltip
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.compound.items.CoralItem
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralEmpty
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralMessengerButton
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.Messenger
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.extensions.startActivity
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme
import ru.garrorel.cc3.presentation.resources.R as ResourceR

@Composable
fun MyConsultantsScreen(
    navigateBack: () -> Unit,
    restartApp: () -> Unit,
) {
    // koinViewModel resolves the view model through Koin and keeps it in the current
    // ViewModelStoreOwner, so recomposition returns the same instance and does not reload data.
    val viewModel: MyConsultantsViewModel = koinViewModel()
    // Builder gets the current Context so that the effect handler below can show toasts and start
    // activities. The state and emitter it exposes are the ones Root receives.
    val builder = Builder<Intent, Effect, State>(
        context = LocalContext.current,
        state = viewModel.state,
        emitter = viewModel.emitter,
    )
    // Effects coming from the view model are forwarded to the builder's handler
    viewModel.handleEffects(remember(builder) { { builder.effectsHandler(it) } })

    // Back navigation and app restart go to the caller's lambdas, so this screen holds no
    // navigation logic of its own. Toasts and activity launches run on the builder's Context.
    builder.handleEffects { effect ->
        when (effect) {
            is Effect.NavigateBackEffect -> navigateBack()
            is Effect.ShowToastEffect -> builder.context.showToast(effect.text)
            is Effect.StartActivityEffect -> builder.context.startActivity(effect.intent) {
                // The trailing block is handed to startActivity and shows the effect's error text
                // when no app can take the intent.
                builder.context.showToast(effect.errorText)
            }

            is Effect.RestartAppEffect -> restartApp()
        }
    }

    // Root gets only plain state and an emitter, not the view model, so Preview can call it with a
    // hand-built State.
    Root(
        state = builder.state,
        emitter = builder.emitter,
    )
}

@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The back arrow emits ClickActionBackIntent instead of calling navigateBack directly. The
        // view model decides, and navigation comes back as NavigateBackEffect.
        CoralRegularAppBar(
            title = stringResource(ResourceR.string.my_consultants_title),
            onBackClick = {
                emitter(Intent.ClickActionBackIntent)
            },
        )
        // Loading and Error both render through cover. The Error branch re-emits the
        // retryIntent carried by that error state, so retry repeats whichever request produced it.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = {
                Content(state, emitter)
            },
            cover = { coverState ->
                when (coverState) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> CoralError(
                        errorData = coverState.errorData,
                        onRetry = { emitter(coverState.retryIntent) },
                    )
                }
            },
        )
    }
}

/**
 * Drawn as the crossfade's content slot. It reads only the consultants list from state and reports
 * clicks through emitter.
 */
@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    // An empty list shows CoralEmpty in place of the list, with a title only, since the subtitle
    // is UiText.EMPTY.
    if (state.consultants.isEmpty()) {
        CoralEmpty(
            title = UiText(ResourceR.string.my_consultants_empty),
            subtitle = UiText.EMPTY,
        )
    } else {
        LazyColumn(
            modifier = Modifier
                .padding(top = CoralTheme.dimens.m)
                .padding(horizontal = CoralTheme.dimens.l),
        ) {
            // With key = null, items are identified by their position in the list. Each row's
            // callbacks wrap the consultant id into an intent. For example, tapping the phone of
            // consultant 5463782 emits ClickButtonPhoneIntent(5463782).
            items(count = state.consultants.size, key = null) { index ->
                ConsultantItem(
                    consultant = state.consultants[index],
                    onClickPhone = { emitter(Intent.ClickButtonPhoneIntent(it)) },
                    onClickEmail = { emitter(Intent.ClickButtonEmailIntent(it)) },
                    onClickMessenger = { id, messenger ->
                        emitter(Intent.ClickButtonMessengerIntent(id, messenger))
                    },
                )
            }
        }
    }
}

/**
 * One bordered card per consultant that holds no state. Every callback receives consultant.id, so
 * the receiver must look the consultant up by that id.
 */
@Composable
fun ConsultantItem(
    consultant: State.ConsultantViewObject,
    onClickPhone: (Long) -> Unit,
    onClickEmail: (Long) -> Unit,
    onClickMessenger: (Long, Messenger) -> Unit,
) {
    Column(
        modifier = Modifier.primaryBorder(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header row's end padding (xs) is smaller than its start padding (l), so the trailing
        // box sits close to the card edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = CoralTheme.colors.contentBackgroundColorDefaultSolidNormal
                )
                .padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.xl,
                    end = CoralTheme.dimens.xs,
                    bottom = CoralTheme.dimens.xl,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            CoralAvatarImage(
                modifier = Modifier
                    .size(CoralTheme.dimens.myConsultants.avatarSize)
                    .align(Alignment.CenterVertically),
                model = consultant.avatar,
                placeholderText = consultant.avatarPlaceholderText,
            )
            // weight(1f) gives the text column all width left over after the avatar and the
            // trailing box. A long name then wraps instead of pushing the box off the row.
            Column(
                modifier = Modifier
                    .padding(start = CoralTheme.dimens.m)
                    .align(Alignment.CenterVertically)
                    .weight(1f),
            ) {
                Text(
                    text = consultant.fullName,
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.bodyMd,
                )
                // position is a UiText resolved with asString(). When it is empty the line is left
                // out entirely, so no blank gap appears between name and id.
                if (consultant.position.isNotEmpty()) {
                    Text(
                        text = consultant.position.asString(),
                        color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                        style = CoralTheme.typography.bodySm,
                    )
                }
                // The numeric id is printed under the name via toString, for example 5463782.
                Text(
                    text = consultant.id.toString(),
                    color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                    style = CoralTheme.typography.bodySm,
                )
            }
            Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                CoralTooltip(
                    tooltip = { Text("jsdfndsd") },
                    content = {},
                )
            }
        }
        CoralHorizontalDivider()
        // The phone row and its divider appear together and only when phone is non-empty. A
        // missing phone then leaves no doubled divider.
        if (consultant.phone.isNotEmpty()) {
            CoralItem(
                text = consultant.phone,
                icon = ResourceR.drawable.ic_app_phone,
                onClick = { onClickPhone(consultant.id) }
            )
            CoralHorizontalDivider()
        }
        // The email row follows the same pattern as the phone row but uses the copy icon. A tap
        // only emits ClickButtonEmailIntent with the id, and what follows is up to the view model.
        if (consultant.email.isNotEmpty()) {
            CoralItem(
                text = consultant.email,
                icon = ResourceR.drawable.ic_app_copy,
                onClick = { onClickEmail(consultant.id) },
            )
            CoralHorizontalDivider()
        }
        // All three messenger buttons are always drawn. The consultant's flags only set isEnable,
        // so a disabled messenger still keeps its slot and spacing in the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l),
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.xxl),
            verticalAlignment = Alignment.Top,
        ) {
            // Every button reports both the consultant id and its own Messenger value, so a single
            // onClickMessenger callback serves all three.
            CoralMessengerButton(
                modifier = Modifier.size(CoralTheme.dimens.common.iconLargeSize),
                messenger = Messenger.Telegram,
                isEnable = consultant.isTelegramEnable,
                onClick = { onClickMessenger(consultant.id, Messenger.Telegram) },
            )
            CoralMessengerButton(
                modifier = Modifier.size(CoralTheme.dimens.common.iconLargeSize),
                messenger = Messenger.Whatsapp,
                isEnable = consultant.isWhatsappEnable,
                onClick = { onClickMessenger(consultant.id, Messenger.Whatsapp) },
            )
            CoralMessengerButton(
                modifier = Modifier.size(CoralTheme.dimens.common.iconLargeSize),
                messenger = Messenger.Viber,
                isEnable = consultant.isViberEnable,
                onClick = { onClickMessenger(consultant.id, Messenger.Viber) },
            )
        }
    }
}

/**
 * The sample consultant has an empty avatar string with placeholder initials set, a position from
 * resources, and only Telegram enabled.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    val state =
        State(
            consultants = listOf(
                State.ConsultantViewObject(
                    id = 5463782,
                    fullName = "Мария Смирнова",
                    avatar = "",
                    avatarPlaceholderText = "МС",
                    position = UiText(ResourceR.string.my_consultants_recommender),
                    phone = UiText("+700000000000"),
                    email = UiText("consultant@company.example"),
                    isTelegramEnable = true,
                    isWhatsappEnable = false,
                    isViberEnable = false,
                ),
            ),
            coverState = null,
        )
    // coverState is null, so neither the Loading nor the Error cover branch applies. The trailing
    // {} is the emitter, so clicks in the preview do nothing.
    CoralTheme {
        Root(
            state = state,
        ) {}
    }
}
