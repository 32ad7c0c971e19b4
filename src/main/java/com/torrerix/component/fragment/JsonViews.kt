package com.torrerix.component.fragment

import android.content.Context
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

/**
 * The JSON views a page may name, by simple class name.
 */
object JsonViews {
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
    )

    fun create(name: String, context: Context): JsonBaseView? = makers[name]?.invoke(context)
}
