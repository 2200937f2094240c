package ru.garrorel.cc3.presentation.main

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * Empty body: its definitions come from scanning annotated classes under ru.garrorel.cc3.
 */
@Module
@ComponentScan("ru.garrorel.cc3")
@Configuration
class MainModule {

}
