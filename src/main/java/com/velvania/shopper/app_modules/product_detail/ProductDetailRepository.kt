/*
 * The product screen's data source, provided app-wide by SingletonRepositoryModuleObject. Its
 * members come with the product screen's calls.
 */
package com.velvania.shopper.app_modules.product_detail

interface ProductDetailRepository
