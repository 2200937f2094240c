package ru.garrorel.cc3.presentation.profile.profile_details

import ru.garrorel.cc3.domain.base.usecases.LogoutUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

/** Runs the logout use case, mapping an unauthorized error to the logout effect and showing cover loading meanwhile. */
class ClickLogoutHandler(
    private val model: ProfileDetailsViewModel,
    private val logoutUseCase: LogoutUseCase,
) {

    /**
     * The intent itself is unused. Unauthorized handling is chained before the loading wrapper, so
     * the loading and error setup wrap the already mapped stream.
     */
    suspend fun handle(intent: Intent.ClickButtonLogoutIntent) = with(model) { logoutUseCase.invoke().ignoreElements() }
        .handleUnauthorizedError(LogoutEffectProvider(model = model))
        .indicateLoading(LoadingSetup(model = model))
}
