package ru.garrorel.cc3.presentation.dashboard

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * Scans all of ru.garrorel.cc3, not only this package, for Koin-annotated components.
 */
@Module
@ComponentScan("ru.garrorel.cc3")
@Configuration
class DashboardModule
