package ru.garrorel.cc3.presentation.city_search

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * Scans the whole ru.garrorel.cc3 package, not just city_search, so components anywhere in the app
 * are picked up.
 */
@ComponentScan("ru.garrorel.cc3")
@Configuration
@Module
class CitySearchModule
