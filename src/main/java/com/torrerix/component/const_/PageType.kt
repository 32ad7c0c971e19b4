package com.torrerix.component.const_

/**
 * Page kinds that ComponentApi.provideFragment knows by url host.
 */
enum class PageType(val type: String) {
    MINE("mine"),
    TRAVEL("travel"),
    REAL_PAGE("real_page")
}
