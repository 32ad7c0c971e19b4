/*
 * Draws a charging ball on the live wallpaper using one of three states: state 0 shows a Lottie
 * charge animation with the battery percentage, state 1 shows the saving animation after a click,
 * and state 2 shows a finish animation with a line of text. The battery value arrives through an
 * observer that init subscribes to the charge module, and each accepted update asks the engine to
 * redraw. LottieAniHolder builds each animation the first time its state is drawn. It then writes
 * ballX and ballHeight, which drawBall uses to place its text. The holder exists only after
 * initEngine has run with a surface holder, and destroy or surface destruction releases its
 * drawables.
 */
package com.valmefen.dong.wallpaper.factory.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.SurfaceHolder
import android.view.SurfaceView

import androidx.lifecycle.Observer

import com.airbnb.lottie.LottieDrawable
import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.charge.LingDongChargeModule
import com.valmefen.dong.data.LingDongChargeData
import com.valmefen.dong.wallpaper.helper.LingDongWallpaperHelper
import com.valmefen.dong.wallpaper.service.LingDongWallpaperService
import com.branevan.game.utils.util.DisplayUtil

import unnamed.CompositionLoader
import unnamed.StringCipher

/**
 * Wallpaper ball that shows the battery level while charging, a saving animation
 * after a click and a finish animation with a text afterwards.
 */
class LingDongChargeBallFactor : LingDongBaseBallFactory() {
    /**
     * Percentage shown in state 0. Zero means not yet known, and checkBattery then fills it from
     * the module's default data.
     */
    private var batteryValue = 0
    /**
     * Null until initEngine sees a surface holder, and null again after destroy. While it is null,
     * every draw call on it is skipped and only text is drawn.
     */
    private var lottieAniHolder: LottieAniHolder? = null
    // 0: charging ball, 1: saving animation after a click, 2: finished
    private var state = 0
    private val mPaint = Paint()
    /**
     * Number placed between two decoded strings in the state-2 text. No shown code changes it from
     * 1.
     */
    private var hour = 1
    private var mScreenWidth = 0
    /**
     * Distance below ballY for the percentage text baseline, converted from 27dp to pixels.
     */
    private var topMargin = 0
    /**
     * Each value must be a LingDongChargeData, because the cast throws on anything else. Only data
     * whose state is 2 updates batteryValue and triggers a redraw. Any other state is ignored.
     */
    private val observer = object :Observer<Any?>{
        override fun onChanged(chargeData: Any?) {
            chargeData as LingDongChargeData
            if(chargeData.state == 2){
                batteryValue = chargeData.battery
                engine?.drawContent()
            }
        }
    }
    /**
     * Pixel offsets converted from dp in init. The finish pair insets the state-2 text from the
     * right edge and up from the ball's bottom, and the saving pair shifts the foreground saving
     * animation inside its background.
     */
    private var finishTextX = 0
    private var finishTextY = 0
    private var savingBallX = 0
    private var savingBallY = 0

    init {
        // -0x1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        mPaint.color = -0x1
        mPaint.textSize = DisplayUtil.sp2px(LingDongSdk.application, 18).toFloat()
        mPaint.isAntiAlias = true
        this.mScreenWidth = DisplayUtil.getScreenWidth(LingDongSdk.application)
        topMargin = DisplayUtil.dp2px(LingDongSdk.application, 27)
        LingDongChargeModule.instance.subscribeEvent(observer)
        finishTextX = DisplayUtil.dp2px(LingDongSdk.application, 10)
        finishTextY = DisplayUtil.dp2px(LingDongSdk.application, 17)
        savingBallX = DisplayUtil.dp2px(LingDongSdk.application, 10)
        savingBallY = DisplayUtil.dp2px(LingDongSdk.application, 25)
    }
    companion object {
        /**
         * Lazily created singleton.
         */
        val instance: LingDongChargeBallFactor by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LingDongChargeBallFactor() }
    }
    /**
     * Switches to the saving state and redraws without calling super. The base click behaviour is
     * reached only through jumpToApp.
     */
    override fun clickBall() {
        state = 1
        engine?.drawContent()
    }

    /**
     * Drops the holder after releasing its drawables, so a later initEngine with a surface builds
     * a fresh holder.
     */
    override fun destroy() {
        super.destroy()
        lottieAniHolder?.releaseAni()
        lottieAniHolder = null
    }

    override fun initEngine(engine: LingDongWallpaperService.WallpaperEngine) {
        super.initEngine(engine)
        // The holder registers itself on the engine's surface holder in its init. For that reason
        // it is created only after super.initEngine has stored the engine and only when a surface
        // holder exists.
        if(lottieAniHolder == null && engine.surfaceHolder != null){
            lottieAniHolder = LottieAniHolder(LingDongSdk.application)
        }
    }

    override fun getBallName(): String {
        return StringCipher.decode("")
    }

    /**
     * Returns false without drawing when the helper says the ball should not show. Otherwise it
     * draws the current state and returns true.
     */
    override fun drawBall(canvas: Canvas, ballBottomY: Float): Boolean {
        if (!LingDongWallpaperHelper.newUserShowBall()) return false
        checkBattery()
        // This must be set before the holder draws, because every holder draw translates the
        // canvas by ballY.
        ballY = ballBottomY
        when (state) {
            0 -> {
                lottieAniHolder?.drawChargeBall(canvas)
                mPaint.color = Color.WHITE
                mPaint.textSize = DisplayUtil.sp2px(LingDongSdk.application, 18).toFloat()
                val content = batteryValue.toString() + "%"
                val stringLen = mPaint.measureText(content)
                // centre the text between the ball's left edge and the screen's right edge
                canvas.drawText(content,
                        ballX + (mScreenWidth - ballX) / 2f - stringLen / 2,
                        ballY + topMargin, mPaint)

            }
            1 ->{
                lottieAniHolder?.drawSavingBall(canvas)
            }
            2 -> {
                lottieAniHolder?.drawFinish(canvas)
                // ballHeight comes from whichever drawable was created most recently. The text is
                // right-aligned at screenWidth - finishTextX - text width, with its baseline
                // finishTextY above the ball's bottom.
                mPaint.color = Color.parseColor(StringCipher.decode(""))
                mPaint.textSize = DisplayUtil.sp2px(LingDongSdk.application, 12).toFloat()
                val finishContent = StringCipher.decode("") + hour + StringCipher.decode("")
                val textDrawLen = mPaint.measureText(finishContent)
                canvas.drawText(finishContent,
                        mScreenWidth - finishTextX - textDrawLen  ,
                        ballY + ballHeight - finishTextY,mPaint)
            }
        }
        LingDongWallpaperHelper.resetBallStyleTwoShowTime()
        return true
    }

    /**
     * Only a zero value is replaced, so a real update from the observer is never overwritten by
     * the default.
     */
    private fun checkBattery() {
        if (batteryValue == 0) {
            batteryValue = LingDongChargeModule.instance.defaultChargeData.battery
        }
    }

    override fun moveReDraw(ballBottomY: Float): Boolean {
        // The base redraw still runs, but this always reports false whatever super returns.
        super.moveReDraw(ballBottomY)
        return false
    }

    fun jumpToApp() {
        super.clickBall()
    }

    override fun onDraw(canvas: Canvas, bitmap: Bitmap) {

    }

    /**
     * Serves as the drawables' callback target and as a SurfaceHolder.Callback on the engine's
     * holder. It overrides getHolder to return the engine's holder, so it draws only onto canvases
     * passed in.
     */
    inner class LottieAniHolder(context: Context):SurfaceView(context),SurfaceHolder.Callback{
        init {
            this@LingDongChargeBallFactor.engine?.let {
                val surfaceHolder = it.surfaceHolder
                surfaceHolder?.addCallback(this)
            }
        }

        private var chargeBallDrawable: LottieDrawable? = null
        private var finishBallDrawable: LottieDrawable? = null
        private var savingBallDrawable:LottieDrawable? = null
        private var savingBallDrawableBg:LottieDrawable? = null

        /**
         * The first call builds and starts the drawable and right-aligns it: with a screen width
         * of 1080 and an intrinsic width of 300, ballX is 780. Later calls only translate to ballX
         * and ballY and draw.
         */
        fun drawChargeBall(canvas: Canvas){
            if(chargeBallDrawable == null){
                canvas.save()
                chargeBallDrawable = LottieDrawable()
                chargeBallDrawable?.Oobxxtc(true)
                chargeBallDrawable?.setCallback(this)
                chargeBallDrawable?.`〇0obxxtc`(0.5f)
                // The choice depends on whether the battery is below 40. It is made only when the
                // drawable is created, so crossing 40 later has no effect until releaseAni clears
                // it.
                var ballRes = StringCipher.decode(if(batteryValue<40) "" else "")
                chargeBallDrawable?.o0bxxtc(ballRes+StringCipher.decode(""))
                val result = CompositionLoader.load(context,ballRes+StringCipher.decode(""))
                chargeBallDrawable?.`〇o0〇o0bxxtc` { null }
                chargeBallDrawable?.`O8O〇bxxtc`(result.value)
                chargeBallDrawable?.`〇〇00bxxtc`(-1)
                // These outer fields are written here so that drawBall can centre the percentage
                // text next to the ball.
                ballHeight = chargeBallDrawable?.intrinsicHeight!!
                ballX = mScreenWidth-chargeBallDrawable?.intrinsicWidth!!
                canvas.translate(ballX.toFloat(),ballY)
                chargeBallDrawable?.draw(canvas)
                canvas.restore()
                chargeBallDrawable?.start()
            }else{
                canvas.save()
                canvas.translate(ballX.toFloat(),ballY)
                chargeBallDrawable?.draw(canvas)
                canvas.restore()
            }

        }

        override fun getHolder(): SurfaceHolder? {
            return this@LingDongChargeBallFactor.engine?.surfaceHolder
        }

        /**
         * Follows the same lazy pattern as drawChargeBall: it builds, places, draws and starts on
         * the first call, then only translates and draws afterwards.
         */
        fun drawFinish(canvas: Canvas){
            if(finishBallDrawable == null){
                canvas.save()
                finishBallDrawable = LottieDrawable()
                finishBallDrawable?.Oobxxtc(true)
                finishBallDrawable?.setCallback(this)
                finishBallDrawable?.`〇0obxxtc`(0.5f)
                finishBallDrawable?.o0bxxtc(StringCipher.decode(""))
                val result = CompositionLoader.load(context,StringCipher.decode(""))
                finishBallDrawable?.`〇o0〇o0bxxtc` { null }
                finishBallDrawable?.`O8O〇bxxtc`(result.value)
                finishBallDrawable?.`〇〇00bxxtc`(1)
                finishBallDrawable?.`〇O8bxxtc` { }
                ballHeight = finishBallDrawable?.intrinsicHeight!!
                ballX = mScreenWidth-finishBallDrawable?.intrinsicWidth!!
                canvas.translate(ballX.toFloat(),ballY)
                finishBallDrawable?.draw(canvas)
                canvas.restore()
                finishBallDrawable?.start()
            }else{
                canvas.save()
                canvas.translate(ballX.toFloat(),ballY)
                finishBallDrawable?.draw(canvas)
                canvas.restore()
            }
        }

        fun drawSavingBall(canvas: Canvas){
            if(savingBallDrawable == null){
                // Releases every drawable first, including the charge ball. A later return to
                // state 0 therefore rebuilds the charge animation from scratch.
                releaseAni()
                canvas.save()

                savingBallDrawableBg = LottieDrawable()
                savingBallDrawableBg?.Oobxxtc(true)
                savingBallDrawableBg?.setCallback(this)
                savingBallDrawableBg?.`〇0obxxtc`(0.5f)
                savingBallDrawableBg?.o0bxxtc(StringCipher.decode(""))
                val bgResult = CompositionLoader.load(context,StringCipher.decode(""))
                savingBallDrawableBg?.`〇o0〇o0bxxtc` { null }
                savingBallDrawableBg?.`O8O〇bxxtc`(bgResult.value)
                savingBallDrawableBg?.`〇〇00bxxtc`(1)
                ballHeight = savingBallDrawableBg?.intrinsicHeight!!
                // Right-aligns the background with an extra 5dp inset. For example, with a width
                // of 1080, 15px for the inset and an intrinsic width of 300, ballX is 765.
                ballX = mScreenWidth - DisplayUtil.dp2px(LingDongSdk.application, 5)-savingBallDrawableBg?.intrinsicWidth!!
                savingBallDrawableBg?.`〇O8bxxtc` { }
                canvas.translate(ballX.toFloat(),ballY)
                savingBallDrawableBg?.draw(canvas)
                canvas.restore()

                canvas.save()
                savingBallDrawable = LottieDrawable()
                savingBallDrawable?.Oobxxtc(true)
                savingBallDrawable?.setCallback(this)
                savingBallDrawable?.`〇0obxxtc`(0.5f)
                savingBallDrawable?.o0bxxtc(StringCipher.decode(""))
                val result = CompositionLoader.load(context,StringCipher.decode(""))
                savingBallDrawable?.`O8O〇bxxtc`(result.value)
                // The foreground sits savingBallX to the right of and savingBallY below the
                // background's origin.
                canvas.translate(ballX.toFloat()+savingBallX,ballY+savingBallY)
                savingBallDrawableBg?.draw(canvas)
                savingBallDrawable?.draw(canvas)
                canvas.restore()
                // Both animations start only after their first frame has been drawn.
                savingBallDrawable?.start()
                savingBallDrawableBg?.start()

            }else{
                // Redraws the two layers with the same two translations that were used when they
                // were created.
                canvas.save()
                canvas.translate(ballX.toFloat(),ballY)
                savingBallDrawableBg?.draw(canvas)
                canvas.restore()
                canvas.save()
                canvas.translate(ballX.toFloat()+savingBallX,ballY+savingBallY)
                savingBallDrawable?.draw(canvas)
                canvas.restore()

            }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

        }

        /**
         * Clears all drawables, so the next draw in the current state recreates its animation.
         */
        override fun surfaceDestroyed(holder: SurfaceHolder) {
            releaseAni()
        }

        /**
         * Nulls all four drawables, so each draw method rebuilds its animation on its next call.
         * Calling this when all four are already null does nothing.
         */
        fun releaseAni(){
            chargeBallDrawable?.`〇o〇0O〇0Obxxtc`()
            chargeBallDrawable?.o8bxxtc()
            chargeBallDrawable = null
            savingBallDrawable?.`〇o〇0O〇0Obxxtc`()
            savingBallDrawable = null

            savingBallDrawableBg?.`〇o〇0O〇0Obxxtc`()
            savingBallDrawableBg?.`O8〇bxxtc`()
            savingBallDrawableBg?.o8bxxtc()
            savingBallDrawableBg = null

            finishBallDrawable?.`〇o〇0O〇0Obxxtc`()
            finishBallDrawable?.`O8〇bxxtc`()
            finishBallDrawable?.o8bxxtc()
            finishBallDrawable = null

        }

        override fun surfaceCreated(holder: SurfaceHolder) {
        }

    }
}
