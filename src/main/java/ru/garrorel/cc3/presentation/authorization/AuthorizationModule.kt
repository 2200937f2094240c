package ru.garrorel.cc3.presentation.authorization

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * Scans the same ru.garrorel.cc3 package as CountriesModule.
 */
@Configuration
@ComponentScan("ru.garrorel.cc3")
@Module
class AuthorizationModule
