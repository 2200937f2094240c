package ru.garrorel.cc3.presentation

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * The Koin module picks up annotated definitions anywhere under ru.garrorel.cc3.
 */
@Configuration
@ComponentScan("ru.garrorel.cc3")
@Module
class CountriesModule
