package com.torrerix.component.fragment

/**
 * The "Mine" page: the JSON page in assets/pages/mine.json.
 */
class MineFragment : JsonPageFragment() {
    override fun pagePath(): String? = "pages/mine.json"
}
