package ru.garrorel.cc3.dev_menu.presentation

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * Scans the whole ru.garrorel.cc3 package, not only dev_menu classes.
 */
@Configuration
@ComponentScan(
    "ru.garrorel.cc3",
)
@Module
class DevMenuModule
