/*
 * Which floating buttons a list screen shows at the bottom: none, only the configured action, only
 * the back-to-top button, or both.
 */
package com.velvania.model.enum_

enum class BottomActionButtonType {
    HIDE,
    ACTION_ONLY,
    PAGE_UP_ONLY,
    PAGE_UP_AND_ACTION_ACTIVE
}
