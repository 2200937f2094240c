package ru.garrorel.cc3.presentation.profile

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * Koin module that scans all of ru.garrorel.cc3 for annotated components.
 */
@Module
@ComponentScan("ru.garrorel.cc3")
@Configuration
class ProfileModule
