/*
 * Drives the onboarding pager: a fixed list of pages seeds the state, and each screen intent
 * becomes a state update or a navigation effect. A page change asks a use case for an
 * authorization flag and, through flatMapThrough, the screen-view analytics use case. It then sets
 * the current page, the button label and whether the guest button shows. The next button moves
 * forward until the last page, where that guest-button flag picks between authorization and
 * dashboard. Closing goes to authorization and logs a skip event for the page reached.
 */
package ru.garrorel.cc3.presentation.onboarding

import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.domain.onboarding.UpdateOnboardingVersionAndAuthCheckUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.onboarding.State.PageViewObject
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class OnboardingViewModel(
	private val updateOnboardingVersionAndAuthCheckUseCase: UpdateOnboardingVersionAndAuthCheckUseCase,
	private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase
) : MviViewModel<Intent, Effect, State>() {

	companion object {
		/**
		 * Order matters: page changes are compared with lastIndex (3 here), so only the fourth
		 * entry gets the auth or continue label.
		 */
		val pages = listOf(
			PageViewObject(
				image = R.drawable.img_onboarding_jungle,
				title = UiText(R.string.onboarding_first_title),
				text = UiText(R.string.onboarding_first_subtitle),
				textAlign = TextAlign.Center
			),
			PageViewObject(
				image = R.drawable.img_onboarding_sea,
				title = UiText(R.string.onboarding_second_title),
				text = UiText(R.string.onboarding_second_subtitle),
				textAlign = TextAlign.Start
			),
			PageViewObject(
				image = R.drawable.img_onboarding_phone,
				title = UiText(R.string.onboarding_third_title),
				text = UiText(R.string.onboarding_third_subtitle),
				textAlign = TextAlign.Start
			),
			PageViewObject(
				image = R.drawable.img_onboarding_people,
				title = UiText(R.string.onboarding_fourth_title),
				text = UiText(R.string.onboarding_fourth_subtitle),
				textAlign = TextAlign.Center
			)
		)
	}

	init {
		setup {
			initialState = State(pages = pages)

			intent<Intent.ChangePageIntent> {
				// flatMapConcat handles page changes one at a time, in order, so a later swipe's
				// state cannot land before an earlier one's.
				flatMapConcat { intent ->
					updateOnboardingVersionAndAuthCheckUseCase()
						.flatMapThrough {
							logAnalyticsEventUseCase(LogAnalyticsEventUseCase.Event.OnboardingScreenViewEvent(intent.page))
						}
						.map { isAuthorized ->
							val isLastPage = intent.page == currentState.pages.lastIndex

							// For example, page 3 unauthorized gives the auth label, and page 3
							// authorized gives continue. Pages 0 to 2 always give next.
							val buttonText = when {
								isLastPage && !isAuthorized -> UiText(R.string.onboarding_auth_button)
								isLastPage -> UiText(R.string.onboarding_continue_button)
								else -> UiText(R.string.onboarding_next_button)
							}

							state {
								copy(
									currentPage = intent.page,
									buttonText = buttonText,
									isGuestButtonVisible = !isAuthorized
								)
							}
						}
				}
			}

			intent<Intent.ClickButtonContinueGuestIntent> {
				map {
					effect { Effect.NavigateToDashboardEffect }
				}
			}

			intent<Intent.ClickButtonNextIntent> {
				flatMapConcat {
					when {
						// For example, on page 2, 3 > 2 moves the pager to page 3. On page 3 the
						// test fails and a navigation effect is emitted instead.
						currentState.pages.lastIndex > currentState.currentPage -> {
							flowOf(
								state { copy(currentPage = currentState.currentPage + 1) }
							)
						}

						else -> flowOf(
							effect {
								// This flag is only written by the page-change handler as the
								// negated authorization result, so an unauthorized user is sent to
								// authorization.
								if (currentState.isGuestButtonVisible) {
									Effect.NavigateToAuthorizationEffect
								} else {
									Effect.NavigateToDashboardEffect
								}
							}
						)
					}
				}
			}

			intent<Intent.ClickActionCloseIntent> {
				map {
					effect { Effect.NavigateToAuthorizationEffect }
				}
					.flatMapThrough {
						// currentState is read when the event is logged, so the skip event carries
						// the page shown at that time.
						logAnalyticsEventUseCase(LogAnalyticsEventUseCase.Event.OnboardingSkipEvent(currentState.currentPage))
					}
			}
		}
	}
}
