/*
 * Tells Hilt which repository implementations the view models get: the product comments'
 * repository.
 */
package com.velvania.shopper.di

import com.velvania.shopper.app_modules.product_comment.CommentRepository
import com.velvania.shopper.app_modules.product_comment.CommentRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class ViewModelRepositoryModule {
    @Binds
    abstract fun bindCommentRepository(commentRepositoryImpl: CommentRepositoryImpl): CommentRepository
}
