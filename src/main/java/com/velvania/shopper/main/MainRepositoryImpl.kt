/*
 * The MainRepository that Hilt injects (bound in SingletonRepositoryModuleAbstract).
 */
package com.velvania.shopper.main

import javax.inject.Inject

class MainRepositoryImpl @Inject constructor() : MainRepository
