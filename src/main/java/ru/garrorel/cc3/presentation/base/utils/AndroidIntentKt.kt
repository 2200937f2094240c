package ru.garrorel.cc3.presentation.base.utils
