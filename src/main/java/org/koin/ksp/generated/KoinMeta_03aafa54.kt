package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Marker property that only carries definition metadata for the Koin processor
@MetaDefinition("ru.garrorel.cc3.presentation.splash.SplashViewModel", moduleTagId = "itaygn:RuCoralCc3PresentationSplashSplashModule", binds = ["ru.garrorel.cc3.presentation.base.arch.MviViewModel"], dependencies = ["handle:androidx.lifecycle.SavedStateHandle", "initializeSessionUseCase:ru.garrorel.cc3.domain.splash.InitializeSessionUseCase"])
private val _KSP_RuCoralCc3PresentationBaseArchMviViewModel: Unit
    get() = Unit
