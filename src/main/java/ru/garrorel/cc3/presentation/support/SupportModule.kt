package ru.garrorel.cc3.presentation.support

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * Scans every package under ru.garrorel.cc3, not only this support package.
 */
@Configuration
@Module
@ComponentScan("ru.garrorel.cc3")
class SupportModule
