/*
 * Tells Hilt which implementation to inject for the use-case interfaces: the store-availability
 * use case of the product screen.
 */
package com.velvania.shopper.di

import com.velvania.shopper.app_modules.product_detail.WhichStoreUseCase
import com.velvania.shopper.app_modules.product_detail.WhichStoreUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class UseCaseModule {
    @Binds
    abstract fun bindWhichStoreUseCase(whichStoreUseCaseImpl: WhichStoreUseCaseImpl): WhichStoreUseCase
}
