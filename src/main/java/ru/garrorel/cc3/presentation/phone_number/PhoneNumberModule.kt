package ru.garrorel.cc3.presentation.phone_number

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * Scans the whole ru.garrorel.cc3 package tree for annotated components, not just this package.
 */
@Module
@ComponentScan("ru.garrorel.cc3")
@Configuration
class PhoneNumberModule
