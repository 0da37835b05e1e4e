/*
 * Tells Hilt which implementation to inject for the mapper interfaces: the store-availability
 * mapper that turns stock rows and the store list into list rows.
 */
package com.velvania.shopper.di

import com.velvania.shopper.app_modules.product_detail.WhichStoreMapper
import com.velvania.shopper.app_modules.product_detail.WhichStoreMapperImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class MapperModule {
    @Binds
    abstract fun bindWhichStoreMapper(whichStoreMapperImpl: WhichStoreMapperImpl): WhichStoreMapper
}
