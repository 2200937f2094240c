package ru.garrorel.cc3.presentation.pin_code

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration

/**
 * Scans all of ru.garrorel.cc3 for definitions, not only pin_code.
 */
@org.koin.core.annotation.Module
@Configuration
@ComponentScan("ru.garrorel.cc3")
class SecurityModule {}
