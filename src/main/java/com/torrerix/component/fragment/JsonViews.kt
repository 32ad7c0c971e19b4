/*
 * Maps the viewName strings of page JSON to constructors of JsonBaseView subclasses, so
 * JsonPageFragment can turn each named entry into a view. Each entry is a lambda, so every create
 * call builds a fresh view with the given context.
 */
package com.torrerix.component.fragment

import android.content.Context
import com.torrerix.component.view.BannerTurnView
import com.torrerix.component.view.GridImgView
import com.torrerix.component.view.HorizontalImgStyle1View
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.MineView
import com.torrerix.education.view.DriverScoreView
import com.torrerix.education.view.HappyPlayScoreView
import com.torrerix.education.view.JianLiView
import com.torrerix.education.view.IdiomRelayView
import com.torrerix.education.view.MatchIdiomView
import com.torrerix.education.view.SituationIdiomView
import com.torrerix.education.view.XiangZhiIdiomView
import com.torrerix.education.view.ZhengFengExmView
import com.torrerix.education.view.ZhiZhiDateView
import com.torrerix.education.view.ZhiZhiMusicView
import com.torrerix.education.view.ZhiZhiPlanningView

/**
 * The JSON views a page may name, by simple class name.
 */
object JsonViews {
    /**
     * Keys must match viewName exactly, case included. PuzzleImgView has no entry, because
     * JsonPageFragment builds it before asking here. The map is built once and never changed.
     */
    private val makers: Map<String, (Context) -> JsonBaseView> = mapOf(
        "XiangZhiIdiomView" to { c -> XiangZhiIdiomView(c) },
        "MatchIdiomView" to { c -> MatchIdiomView(c) },
        "SituationIdiomView" to { c -> SituationIdiomView(c) },
        "IdiomRelayView" to { c -> IdiomRelayView(c) },
        "DriverScoreView" to { c -> DriverScoreView(c) },
        "MineView" to { c -> MineView(c) },
        "HappyPlayScoreView" to { c -> HappyPlayScoreView(c) },
        "JianLiView" to { c -> JianLiView(c) },
        "ZhengFengExmView" to { c -> ZhengFengExmView(c) },
        "ZhiZhiDateView" to { c -> ZhiZhiDateView(c) },
        "ZhiZhiPlanningView" to { c -> ZhiZhiPlanningView(c) },
        "ZhiZhiMusicView" to { c -> ZhiZhiMusicView(c) },
        "BannerTurnView" to { c -> BannerTurnView(c) },
        "GridImgView" to { c -> GridImgView(c) },
        "HorizontalImgStyle1View" to { c -> HorizontalImgStyle1View(c) },
    )

    /**
     * Returns null for an unknown name, such as a misspelt viewName, and JsonPageFragment then
     * skips that entry.
     */
    fun create(name: String, context: Context): JsonBaseView? = makers[name]?.invoke(context)
}
