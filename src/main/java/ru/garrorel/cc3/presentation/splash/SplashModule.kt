package ru.garrorel.cc3.presentation.splash

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * Koin scans all of ru.garrorel.cc3, not just the splash package.
 */
@Module
@Configuration
@ComponentScan("ru.garrorel.cc3")
class SplashModule
