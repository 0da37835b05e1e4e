/*
 * The shop's store list as the backend returns it. Each store is a DataBean; nothing in the app
 * reads a store's fields yet, it only passes the list on to the store-availability mapper.
 */
package com.velvania.model

class OurStoresItem {
    class DataBean
}
