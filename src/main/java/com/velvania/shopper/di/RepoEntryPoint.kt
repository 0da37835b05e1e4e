/*
 * Hands the app's backend access (the Service and the BaseRepository every call goes through) to
 * the screens Hilt does not inject, such as the story and subscription screens and the points
 * list: they ask for it with EntryPointAccessors.fromApplication.
 */
package com.velvania.shopper.di

import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.base.BaseRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface RepoEntryPoint {
    fun service(): Service
    fun baseRepository(): BaseRepository
}
