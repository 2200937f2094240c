package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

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
import androidx.compose.runtime.Composable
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

@Composable
private fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    // Fields of state are used unqualified below; the button's enabled flag is read as
    // state.isNextButtonEnable.
    with(state) {
        // The IME padding is applied after the system bar padding, so an open keyboard shrinks the
        // whole column, and the bottom-aligned button moves up with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CoralRegularAppBar(
                onClickBack = { emitter(Intent.ClickBackAppBarIntent) },
                action = {
                    CoralIcon(
                        modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                        idIcon = R.drawable.ic_app_close_sm,
                        tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        onClick = { emitter(Intent.ClickActionCloseIntent) },
                    )
                },
            )
            Box(contentAlignment = Alignment.TopStart) {
                Column(modifier = Modifier.fillMaxSize()) {
                    Header()

                    Spacer(Modifier.height(CoralTheme.dimens.m))

                    // Both rows read the single hasConsultant flag, so exactly one of them is
                    // always checked. Each click only reports the chosen value and leaves the
                    // state to change it.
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
                        state = coverState,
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
                        // Here `it` is the current cover state. Each branch replaces the default
                        // content while that state is active.
                        when (it) {
                            is State.CoverState.Inputs -> {
                                ConsultantInputs(
                                    isPhoneSelected = isPhoneSelected,
                                    idTextFieldData = idTextFieldData,
                                    phoneNumberMask = phoneNumberMask,
                                    phoneTextFieldData = phoneTextFieldData,
                                    imeAction = imeAction,
                                    onChangePhoneNumberSelected = {
                                        emitter(Intent.ChangeCheckedPhoneNumberIntent(it))
                                    },
                                    onCountryCodeClick = {
                                        emitter(Intent.ClickButtonCountryCodeIntent)
                                    },
                                    onPhoneChanged = {
                                        emitter(Intent.ChangePhoneNumberTextIntent(it))
                                    },
                                    onIdTextChanged = {
                                        emitter(Intent.ChangeIdTextIntent(it))
                                    },
                                    onSearch = {
                                        emitter(Intent.ClickKeyboardSearchIntent)
                                    },
                                )
                            }

                            is State.CoverState.Search -> {
                                // The scroll state is remembered inside the Search branch, so
                                // leaving that branch drops it and a later search starts scrolled
                                // to the top.
                                val scrollState = rememberScrollState()
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .verticalScroll(scrollState)
                                        .padding(
                                            bottom = CoralTheme.dimens.common.columnContentBottomPadding,
                                        ),
                                ) {
                                    // In Search the consultant card appears only when one is
                                    // present. Its change button here emits
                                    // ClickButtonRefreshConsultantIntent, not the
                                    // ClickButtonChangeConsultantIntent used by the default cover
                                    // content.
                                    consultant?.let {
                                        ConsultantContent(
                                            consultant = it,
                                            hasConsultant = hasConsultant,
                                            onClickChangeConsultant = {
                                                emitter(Intent.ClickButtonRefreshConsultantIntent)
                                            },
                                        )
                                    }

                                    // The search error is shown above the country, city and
                                    // language choices, so those criteria stay editable while the
                                    // error is visible.
                                    if (isSearchErrorVisible) {
                                        ConsultantSearchError()
                                    }

                                    CoralSelectionTitledBlock(
                                        title = UiText(R.string.registration_step2_country_title),
                                        state = countryState,
                                        onClickAction = { emitter(Intent.ClickBlockGetCountryIntent) },
                                    )
                                    CoralSelectionTitledBlock(
                                        title = UiText(R.string.registration_step2_city_title),
                                        state = cityState,
                                        onClickAction = { emitter(Intent.ClickBlockGetCityIntent) },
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

                                    // Each language row sends its own item, so the handler decides
                                    // how the selection changes. This block only draws the list it
                                    // is given.
                                    languages.forEach { item ->
                                        LanguageItem(
                                            item = item,
                                            onClick = { emitter(Intent.ClickItemLanguageIntent(item)) },
                                        )
                                    }
                                }
                            }

                            is State.CoverState.Loading -> {
                                ConsultantLoading()
                            }

                            is State.CoverState.Error -> {
                                CoralError(
                                    errorData = it.errorData,
                                    onRetryAction = { emitter(Intent.ClickButtonRetryIntent(it)) },
                                )
                            }
                        }
                    }
                }

                // The label only signals the next step: "find" while no consultant is known,
                // "next" once one is. Both labels send the same ClickButtonNextIntent, so the
                // handler must tell the two cases apart from the state.
                val buttonNameId = if (consultant == null) {
                    R.string.registration_button_find
                } else {
                    R.string.registration_button_next
                }

                // The button sits in the same Box as the content column and is aligned to its
                // bottom, so it draws over the column rather than below it. The Search column's
                // bottom padding leaves room for it.
                CoralButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(CoralTheme.dimens.l),
                    textButton = stringResource(buttonNameId),
                    enable = state.isNextButtonEnable,
                    onClick = { emitter(Intent.ClickButtonNextIntent) },
                )
            }
        }
    }
}
