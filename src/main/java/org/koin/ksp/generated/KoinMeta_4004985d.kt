/*
 * Describes OnboardingViewModel to Koin: two use-case dependencies, an MviViewModel binding, and
 * the onboarding module it belongs to.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Each dependency entry has the form name:fully.qualified.Type, and the type after the colon, not
 * the name before it, selects the provider.
 */
@MetaDefinition(
    dependencies = [ "updateOnboardingVersionAndAuthCheckUseCase:ru.garrorel.cc3.domain.onboarding.UpdateOnboardingVersionAndAuthCheckUseCase", "logAnalyticsEventUseCase:ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase" ],
    binds = [ "ru.garrorel.cc3.presentation.base.arch.MviViewModel" ],
    moduleTagId = "rnl2wn:RuCoralCc3PresentationOnboardingOnboardingModule",
    value = "ru.garrorel.cc3.presentation.onboarding.OnboardingViewModel",
)
private val _KSP_RuCoralCc3PresentationBaseArchMviViewModel: Unit get() = Unit
