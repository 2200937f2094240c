package ru.garrorel.cc3.presentation.onboarding

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * The component scan covers all of ru.garrorel.cc3, not just this onboarding package.
 */
@Configuration
@Module
@ComponentScan("ru.garrorel.cc3")
class OnboardingModule
