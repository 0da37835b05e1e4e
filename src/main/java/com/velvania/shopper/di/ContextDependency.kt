/*
 * Lets classes ask for a plain Context: Hilt hands them the application context.
 */
package com.velvania.shopper.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ContextDependency {
    @Provides
    fun provideContext(@ApplicationContext context: Context): Context = context
}
