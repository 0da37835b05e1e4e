/*
 * Hands out the app's settings: its name, the hosts its services live on, the log table and where
 * each product tag is drawn (Config.tagPositions). They
 * are read once from app_config.json, which ships with the app on its class path, and stay in
 * memory after that.
 */
package com.velvania.shopper

import com.google.gson.Gson
import com.velvania.model.enum_.TagPosition

object ApplicationsManager {

    data class AppConfig(
        var appName: String = "",
        var host: String = "",
        var ws: String = "",
        var ws_password: String = "",
        var isMultiProject: Boolean = false,
        // The log table's service (a PostgREST-style REST root) and the table failed calls go to.
        var logHost: String = "",
        var logTable: String = "",
        var tagPositions: Map<String, TagPosition> = emptyMap(),
        // Segmentify's key and service address; without a key Segmentify stays off.
        var segmentifyAppKey: String? = null,
        var segmentifyUrl: String? = null,
    )

    private var config: AppConfig? = null

    fun appConfig(): AppConfig = config ?: synchronized(this) {
        config ?: ApplicationsManager::class.java.getResourceAsStream("/app_config.json")!!
            .reader().use { Gson().fromJson(it, AppConfig::class.java) }
            .also { config = it }
    }

    fun isCurrentApp(vararg appNames: String): Boolean = appConfig().appName in appNames
}
