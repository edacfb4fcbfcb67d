/*
 * Pairs list lookup with saving a new item order, so both are supplied together.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

data class XBNCustomListReorderUseCases(
    val list: XBNListUseCase,
    val save: XBNCustomListReorderSaveUseCase
)
