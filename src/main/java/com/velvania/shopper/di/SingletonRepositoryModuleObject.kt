/*
 * Supplies application-scoped repositories to Hilt. One is the product detail repository, built
 * over the host-only web service and the platform service. The other is a single BaseRepository
 * that is configured before first use. Both are @Singleton, so every injection point shares the
 * same object.
 */
package com.velvania.shopper.di

import android.content.Context
import com.velvania.shopper.app_modules.product_detail.ProductDetailRepository
import com.velvania.shopper.app_modules.product_detail.ProductDetailRepositoryImpl
import com.velvania.shopper.posgrestLog.PosgrestLogRepository
import com.velvania.shopper.refactoring.PlatformService
import com.velvania.shopper.refactoring.WebServiceOnlyHost
import com.velvania.shopper.refactoring.core.base.BaseRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SingletonRepositoryModuleObject {
    @Provides
    @Singleton
    fun bindProductDetailRepository(
        @Named("VelvaNiaRetrofitOnlyHost")
        webServiceOnlyHost: WebServiceOnlyHost,
        platformService: PlatformService
    ): ProductDetailRepository {
        return ProductDetailRepositoryImpl(webServiceOnlyHost, platformService)
    }

    @Singleton
    @Provides
    fun provideBaseRepository(
        posgrestLogRepository: PosgrestLogRepository,
        @ApplicationContext context: Context
    ): BaseRepository {
        // BaseRepository is created with its no-argument constructor and gets its log repository
        // and application context through setters. Both are set here, before any consumer receives
        // it.
        val baseRepository = BaseRepository()
        baseRepository.setPosgrestLogRepository(posgrestLogRepository)
        baseRepository.setAppContext(context)
        return baseRepository
    }
}
