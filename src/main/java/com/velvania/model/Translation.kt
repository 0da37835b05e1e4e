/*
 * One text in every language the shop serves, keyed by language code as the backend sends it. The
 * value type is generic, so the same holder carries plain strings or richer per-language objects.
 */
package com.velvania.model

data class Translation<T>(
    val ar: T? = null,
    val de: T? = null,
    val en: T? = null,
    val es: T? = null,
    val fr: T? = null,
    val hu: T? = null,
    val id: T? = null,
    val it: T? = null,
    val jp: T? = null,
    val pl: T? = null,
    val pt: T? = null,
    val zh_cn: T? = null,
    val zh_tw: T? = null,
    /** The text for any language without its own entry. */
    val default: T? = null
)
