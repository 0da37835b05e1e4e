/*
 * Contract for MainActivity's own service calls. It has no calls yet: they come with MainVM, the
 * activity's view model that makes them.
 */
package com.velvania.shopper.main

interface MainRepository
