/*
 * Renders the sales-offices screen as a one-way loop: the view model's state flows down into the
 * composables, and every user action flows back up as an Intent through the emitter. OfficesScreen
 * gets the view model from Koin and wraps its state and emitter in a Builder. It then turns
 * one-shot effects into navigation, a permission request, an external activity launch or an app
 * restart. Root overlays loading and error covers on Content. Content switches between a map and a
 * searchable list by tab index and adds an office-details bottom sheet.
 */
package ru.garrorel.cc3.presentation.profile.offices

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.CoralTabs
import ru.garrorel.cc3.presentation.base.composables.compound.TabItem
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralOfficesMap
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralSearchTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.TextFieldSize
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.extensions.startActivity
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
public fun OfficesScreen(
    navigateBack: () -> Unit,
    restartApp: () -> Unit
) {
    val context = LocalContext.current
    val viewModel: OfficesViewModel = koinViewModel()
    // The Builder holds the context together with the view model's state and emitter, so the
    // effect handler and Root below read the same state and send intents to the same place.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)

    // View model effects are forwarded into the builder's handler, and the handleEffects block
    // further down consumes them. Without this bridge, none of the effect branches would ever run.
    viewModel.handleEffects { builder.effectsHandler(it) }

    // The launcher has to be registered unconditionally during composition. A permission request
    // starts only from RequestPermissionEffect. The granted or denied Boolean goes back to the
    // view model as ReceivePermissionResultIntent, which then decides the next step.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { result ->
            builder.emitter(Intent.ReceivePermissionResultIntent(result))
        }
    )

    builder.handleEffects {
        // Each effect is handled on the UI side only. Navigation and restart go to the callbacks
        // given by the caller. The permission and the intent come from the effect itself.
        when (it) {
            is Effect.NavigateBackEffect -> navigateBack()
            is Effect.RequestPermissionEffect -> launcher.launch(it.permission)
            is Effect.StartActivityEffect -> builder.context.startActivity(it.intent) {
                // The trailing block shows the effect's error text when no app can take the intent.
                builder.context.showToast(it.errorText)
            }

            is Effect.RestartAppEffect -> restartApp()
        }
    }

    // The state and emitter passed here are the Builder's, so Root sees exactly what the effect
    // handler sees.
    with(builder) { Root(state, emitter) }
}

/**
 * Shows the app bar above a crossfade area. The back arrow emits ClickBackAppBarIntent instead of
 * navigating directly, so the view model answers with NavigateBackEffect.
 */
@Composable
internal fun Root(state: State, emitter: (Intent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
    ) {
        val title = stringResource(R.string.sales_offices_title)
        CoralRegularAppBar(
            title = title,
            onBackClick = { emitter(Intent.ClickBackAppBarIntent) }
        )

        // When coverState is Loading or Error, the cover lambda draws a progress indicator or an
        // error view. Content is passed as the regular content of the crossfade.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
        ) { coverState ->

            when (coverState) {
                is State.CoverState.Loading -> {
                    CoralProgress()
                }

                is State.CoverState.Error -> {
                    // Retry re-emits the intent stored inside the error state, so the view model
                    // chooses which load to repeat.
                    CoralError(
                        errorData = coverState.errorData,
                        onRetry = { emitter(coverState.retryIntent) },
                    )
                }
            }
        }
    }
}

/**
 * Lays out the tabs, then either the map or the list, and finally the bottom sheet. The sheet is
 * composed after both branches, so it can open from either tab. When hidden it produces nothing.
 */
@Composable
public fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // Tabs

        val tabs = listOf(
            TabItem(stringResource(R.string.sales_offices_maps_button)),
            TabItem(stringResource(R.string.sales_offices_list_button)),
        )
        // Tab order must match the when below: index 0 shows the map, and every other index shows
        // the list. A click only emits the index. The highlighted tab changes once the view model
        // updates selectedTabIndex.
        CoralTabs(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l),
            items = tabs,
            selectedItemIndex = state.selectedTabIndex,
            onClick = { index ->
                emitter(Intent.ClickTabIntent(index))
            },
        )

        Spacer(Modifier.height(CoralTheme.dimens.m))

        // Map or List

        when (state.selectedTabIndex) {

            // Map

            0 -> {
                // Tapping a map marker emits only the office id. Opening the bottom sheet depends
                // on the view model filling bottomSheetState.
                CoralOfficesMap(
                    state = state.mapState,
                    onItemClick = { officeId ->
                        emitter(
                            Intent.ClickItemMapOfficeIntent(officeId)
                        )
                    },
                )
            }

            // List

            else -> {
                // The else branch covers index 1 and any other out-of-range index, so an
                // unexpected value falls back to the list.
                OfficesList(state, emitter)
            }
        }

        // Bottom Sheet with Info

        OfficeBottomSheet(
            state = state.bottomSheetState,
            emitter = emitter,
        )
    }
}

/**
 * Stacks the search field over the list inside a Box. zIndex 1f keeps the field drawn above rows
 * that scroll beneath it. Each keystroke emits ChangeTextSearchIntent, and the rows come only from
 * state.offices.
 */
@Composable
public fun OfficesList(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        CoralSearchTextField(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l)
                .zIndex(1f),
            size = TextFieldSize.Small,
            hintText = UiText(R.string.sales_offices_search),
            onValueChange = { newText ->
                emitter(Intent.ChangeTextSearchIntent(text = newText))
            },
        )

        val paddingValues = PaddingValues(
            top = CoralTheme.dimens.common.textFieldSmallHeight,
        )
        // The first row is offset by the outer top padding plus the content padding. For example,
        // with m = 8dp and a 40dp small field, it starts 48dp down. Because the offset is content
        // padding, rows can still scroll up under the field.
        LazyColumn(
            modifier = Modifier.padding(top = CoralTheme.dimens.m),
            contentPadding = paddingValues
        ) {
            // No key is given, so rows are tracked by position within state.offices.
            items(items = state.offices) { office ->
                OfficeItem(
                    item = office,
                    onClick = { emitter(Intent.ClickItemListOfficeIntent(office.id)) },
                )
            }
        }

        // The empty message uses only the field-height top padding, without the extra m. It
        // therefore sits slightly higher than a first row would.
        if (state.offices.isEmpty()) {
            Text(
                modifier = Modifier
                    .padding(horizontal = CoralTheme.dimens.l)
                    .padding(top = CoralTheme.dimens.common.textFieldSmallHeight)
                    .fillMaxWidth(),
                text = stringResource(R.string.sales_offices_list_empty),
                color = CoralTheme.colors.actionBorderColorNeutralSolidNormal,
                style = CoralTheme.typography.bodySm,
            )
        }
    }
}

/**
 * Returns before composing anything when isVisible is false, so the sheet leaves composition
 * entirely. Dismissing only emits DismissBottomSheetIntent, and the sheet stays until the view
 * model clears isVisible.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun OfficeBottomSheet(
    state: State.BottomSheetState,
    emitter: (Intent) -> Unit,
) {
    if (state.isVisible.not()) return

    // The header uses the same format string, with name and id, as the list rows in OfficeItem. A
    // change to that resource affects both.
    CoralBottomSheet(
        onDismiss = { emitter(Intent.DismissBottomSheetIntent) },
    ) {
        // Id

        Text(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.m,
                ),
            text = stringResource(
                R.string.sales_offices_office_id_title,
                state.name.asString(),
                state.id,
            ),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg,
        )

        // Address

        Text(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                )
                .fillMaxWidth(),
            text = state.address,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )

        // Opening Hours

        Text(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.l,
                )
                .fillMaxWidth(),
            text = state.openingHours,
            color = CoralTheme.colors.actionBorderColorNeutralSolidNormal,
            style = CoralTheme.typography.bodySm,
        )

        // The divider separates the address and hours from the contact rows.
        CoralHorizontalDivider()

        // Phones come first and emails second, in one scrollable column. Each click sends the raw
        // phone or email string back as an intent rather than acting on it here.
        LazyColumn {
            items(state.phonesList) { phoneItem ->
                ContactItem(
                    item = phoneItem,
                    icon = R.drawable.ic_app_phone,
                    onClick = { emitter(Intent.ClickButtonPhoneIntent(phoneItem)) },
                )
            }

            items(state.emailsList) { emailItem ->
                ContactItem(
                    item = emailItem,
                    icon = R.drawable.ic_app_email,
                    onClick = { emitter(Intent.ClickButtonEmailIntent(emailItem)) },
                )
            }
        }
    }
}

/**
 * The text takes all remaining width through weight 1f, and only the trailing icon is clickable.
 * The divider is emitted after the Row, so every contact, including the last, is followed by a
 * line.
 */
@Composable
public fun ContactItem(
    item: String,
    icon: Int,
    onClick: () -> Unit,
) {
    Row(Modifier.fillMaxWidth()) {
        Text(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(start = CoralTheme.dimens.l),
            text = item,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )

        CoralIcon(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(CoralTheme.dimens.m),
            icon = icon,
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            onClick = onClick,
        )
    }

    CoralHorizontalDivider()
}

/**
 * The clickable modifier comes before the padding, so the ripple and touch area cover the padded
 * space as well. The Column's weight 1f pushes the arrow to the end edge.
 */
@Composable
public fun OfficeItem(
    item: State.OfficeViewObject,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = onClick,
            )
            .padding(
                horizontal = CoralTheme.dimens.l,
                vertical = CoralTheme.dimens.m,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // The title is formatted from name and id, the same way as the bottom sheet header.
            // The next two lines add the address and the work schedule in progressively softer
            // colors.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(
                    R.string.sales_offices_office_id_title,
                    item.name.asString(),
                    item.id,
                ),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd,
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = item.address,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodySm,
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = item.workSchedule,
                color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                style = CoralTheme.typography.bodySm,
            )
        }

        // The null contentDescription marks the arrow as decorative, so accessibility services
        // skip it. The whole row's click action already describes it.
        Icon(
            painter = painterResource(R.drawable.ic_app_arrow_forward),
            contentDescription = null,
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        )
    }
}

@Preview
@Composable
private fun PreviewMap() {
    CoralTheme {

    }
}

@Preview
@Composable
private fun PreviewList() {
    CoralTheme {

    }
}
