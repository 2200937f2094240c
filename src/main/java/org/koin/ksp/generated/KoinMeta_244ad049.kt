/*
 * Declares DashboardViewModel's Koin metadata: three dependencies, an MviViewModel binding and the
 * dashboard module tag.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * deeplink is an unqualified kotlin.String, so it is matched on that bare type alone; the name
 * before the colon plays no part in matching.
 */
@MetaDefinition(
    dependencies = [ "deeplink:kotlin.String", "getInitialDataUseCase:ru.garrorel.cc3.domain.dashboard.GetInitialDataUseCase", "logAnalyticsEventUseCase:ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase" ],
    binds = [ "ru.garrorel.cc3.presentation.base.arch.MviViewModel" ],
    moduleTagId = "2qfk39:RuCoralCc3PresentationDashboardDashboardModule",
    value = "ru.garrorel.cc3.presentation.dashboard.DashboardViewModel",
)
private val _KSP_RuCoralCc3PresentationBaseArchMviViewModel: Unit get() = Unit
