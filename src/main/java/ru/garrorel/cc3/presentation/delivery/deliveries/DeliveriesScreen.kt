/*
 * Builds the Compose screen that lists delivery regions, with a search field, an optional global
 * toggle and a tap target per region. DeliveriesScreen gets DeliveriesViewModel from Koin and
 * wraps its state and emitter in a Builder. It maps each Effect to a navigation callback, a toast,
 * an app restart or a permission request. Root and Content then draw only from State and report
 * every user action as an Intent through the emitter, so data flows down as State and actions flow
 * up as Intents. The permission result goes back into the same loop as an Intent.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex
import com.github.dorvoria.drawable.Flags
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralFlagImage
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.CoralSwitch
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralSearchTextField
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.extensions.isLandscape
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Entry point for navigation; the three callbacks are the only way this screen leaves itself, and
 * each is reached only through an Effect from the view model.
 */
@Composable
public fun DeliveriesScreen(
    onClickBack: () -> Unit,
    onSelectCountry: (DeliveryId) -> Unit,
    restartApp: () -> Unit
) {
    val context = LocalContext.current
    val vm = koinViewModel<DeliveriesViewModel>()

    // The Builder pairs the view model's state and emitter with the current context; the effect
    // handler below reads that context back for toasts.
    val builder = Builder<Intent, Effect, State>(context, vm.state, vm.emitter)
    // Hands the view model a lambda that forwards each effect to the builder's handler. It is
    // keyed on builder, so a different Builder instance gets a new forwarding lambda.
    vm.handleEffects(remember(builder) { { builder.effectsHandler(it) } })
    // The Boolean from RequestPermission, granted or not, is not handled here but sent back to the
    // view model as ReceivePermissionResultIntent.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { builder.emitter(Intent.ReceivePermissionResultIntent(it)) }
    )

    // Keyed on every callback and the launcher, so a recomposed caller with new lambdas never
    // leaves a stale navigation target inside the handler. The when has one branch per effect
    // type, so a new Effect subtype must get a branch here.
    val effectsHandler = remember(
        onClickBack, onSelectCountry, launcher, builder, restartApp
    ) {
        { effect: Effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> onClickBack()
                is Effect.NavigateToLanguagesEffect -> onSelectCountry(effect.deliveryId)
                is Effect.ShowToastEffect -> builder.context.showToast(effect.text)
                is Effect.RestartAppEffect -> restartApp()
                is Effect.RequestPermissionEffect -> launcher.launch(effect.permission)
            }
        }
    }

    builder.handleEffects(effectsHandler)

    // Root receives only state and emitter, which keeps it free of the view model and usable with
    // fake data.
    Root(
        state = builder.state,
        emitter = builder.emitter
    )
}

@Composable
public fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    Column(
        modifier = when {
            // Landscape pads for all system bars, while portrait pads only the status bar because
            // the list below pads itself for the navigation bar.
            isLandscape() -> Modifier.fillMaxSize().systemBarsPadding()
            else -> Modifier.fillMaxSize().statusBarsPadding()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CoralRegularAppBar(
            title = stringResource(R.string.deliveries_title),
            onBackClick = when (state.isBackButtonVisible) {
                true -> {
                    { emitter(Intent.ClickBackAppBarIntent) }
                }

                else -> null
            }
        )
        // The cover replaces Content while loading or after an error. An error cover's retry
        // button emits whatever retryIntent the state carries, so the view model decides what a
        // retry repeats.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = { coverState ->
                when (coverState) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> Box(
                        modifier = Modifier.navigationBarsPadding(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        CoralError(coverState.errorData) {
                            emitter(coverState.retryIntent)
                        }
                    }
                }
            }
        )
    }
}

/**
 * Lays out the optional global switch above a search field that floats over the scrolling list.
 */
@Composable
public fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(CoralTheme.dimens.m))
        // A null isGlobalChecked drops both the global block and its trailing spacer, so the
        // search field moves up by that amount.
        state.isGlobalChecked?.let {
            GlobalBlock(
                isChecked = it,
                onCheckedChange = { emitter(Intent.ChangeCheckedGlobalIntent(it)) }
            )
            Spacer(modifier = Modifier.size(CoralTheme.dimens.m))
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The search field overlays the list; the list is padded by the field's height
            CoralSearchTextField(
                modifier = Modifier
                    .padding(horizontal = CoralTheme.dimens.l)
                    .zIndex(1f),
                hintText = UiText(R.string.deliveries_search_hint),
                onValueChange = { emitter(Intent.ChangeTextSearchIntent(it)) }
            )

            // The list's first row starts below m of outer padding, plus textFieldRegularHeight of
            // content padding, plus the m spacer item. If m were 8dp and the field 48dp, rows
            // would begin 64dp down, just under the overlaid field. The bottom content padding
            // equals the navigation bar inset, so the last row can scroll clear of it.
            LazyColumn(
                modifier = Modifier.padding(top = CoralTheme.dimens.m),
                contentPadding = PaddingValues(
                    top = CoralTheme.dimens.common.textFieldRegularHeight,
                    bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                ),
            ) {
                item {
                    Spacer(modifier = Modifier.size(CoralTheme.dimens.m))
                }
                // Rows are keyed by delivery id, so each id must occur once in state.deliveries;
                // LazyColumn rejects duplicate keys.
                items(
                    items = state.deliveries,
                    key = { it.id }
                ) { item ->
                    DeliveryItem(
                        item = item,
                        onClick = { emitter(Intent.ClickItemCountryIntent(item.id)) }
                    )
                }
            }
        }
    }
}

/**
 * Stateless row: it shows whatever isChecked it gets and only reports a toggle, so the switch
 * moves only when new state comes back.
 */
@Composable
public fun GlobalBlock(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.padding(CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the title and description take all width left over after the switch,
        // keeping the switch at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.deliveries_global_title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd
            )
            Text(
                text = stringResource(R.string.deliveries_global_description),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodySm
            )
        }
        Spacer(modifier = Modifier.size(CoralTheme.dimens.m))
        CoralSwitch(
            isChecked = isChecked,
            onCheckedChange = onCheckedChange
        )
    }
}

/**
 * The whole row is the click target. The divider is drawn in the outer Box so it spans the full
 * width, not the inset Row.
 */
@Composable
public fun DeliveryItem(
    item: State.DeliveryViewObject,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(
                CoralTheme.shapes.rectangle,
                onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l)
                .height(CoralTheme.dimens.common.itemHeight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CoralFlagImage(
                modifier = Modifier.align(Alignment.CenterVertically),
                flag = item.flag
            )
            // Weight 1 pushes the arrow icon to the far end whatever the name's length; the start
            // padding spaces the name from the flag.
            Text(
                modifier = Modifier
                    .padding(vertical = CoralTheme.dimens.l)
                    .weight(1f)
                    .padding(start = CoralTheme.dimens.m),
                text = item.name,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd
            )
            CoralIcon(
                icon = R.drawable.ic_app_arrow_forward,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary
            )
        }
        // The divider is aligned to the Box's bottom, so it overlays the row's lower edge instead
        // of adding height below it.
        CoralHorizontalDivider(modifier = Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * Renders Content directly with hand-built State, bypassing the view model, the app bar and the
 * cover. Its emitter ignores every Intent.
 */
@Preview
@Composable
private fun Preview() {
    CoralTheme {
        Content(
            state = State(
                deliveries = listOf(
                    State.DeliveryViewObject(
                        id = DeliveryId.ARMENIA_GLOBAL,
                        name = stringResource(R.string.deliveries_global_title),
                        flag = Flags.get(DeliveryId.ARMENIA_GLOBAL.countryId),
                    ),
                    State.DeliveryViewObject(
                        id = DeliveryId.BELARUS,
                        name = "Belarus",
                        flag = R.drawable.image_flag_by,
                    ),
                    State.DeliveryViewObject(
                        id = DeliveryId.RUSSIA,
                        name = "Russia",
                        flag = R.drawable.image_flag_ru,
                    ),
                ),
                coverState = null
            ),
            emitter = {}
        )
    }
}
