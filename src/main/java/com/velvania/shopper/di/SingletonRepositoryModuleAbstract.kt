/*
 * Tells Hilt which implementation to inject for the MainRepository and PosgrestLogRepository
 * interfaces in the application-wide component. Consumers then depend only on the interfaces.
 */
package com.velvania.shopper.di

import com.velvania.shopper.main.MainRepository
import com.velvania.shopper.main.MainRepositoryImpl
import com.velvania.shopper.posgrestLog.PosgrestLogRepository
import com.velvania.shopper.posgrestLog.PosgrestLogRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SingletonRepositoryModuleAbstract {
    @Binds
    abstract fun bindMainActivityRepository(mainRepository: MainRepositoryImpl): MainRepository
    @Binds
    abstract fun bindPosgrestLogRepository(posgrestLogRepositoryImpl: PosgrestLogRepositoryImpl): PosgrestLogRepository
}
