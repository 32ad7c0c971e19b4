/*
 * Runs a 3x3 tile puzzle: setImgUrl loads a bitmap, cuts it into nine tiles, shuffles them and
 * lays them out as ImageViews in a GridLayout. Each tile's touch listener drags it, and once its
 * center nears an orthogonally adjacent tile, swapWithAnimation animates both, then swaps their
 * clipImageList entries and re-adds every view in list order. The code treats a clipImageList
 * position as a grid cell and each entry's index as the tile's cell in the source image, so the
 * puzzle is solved when all of them match. isAnimating, isDragging, draggedView and draggedIndex
 * are shared by the listener, onInterceptTouchEvent and the deferred swap.
 */
package com.torrerix.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import com.torrerix.component.data.PuzzleData
import com.torrerix.component.data.PuzzleImgData
import com.torrerix.component.util.GlideUtils
import unnamed.StringCipher
import java.util.Collections
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 多图拖拽的自定义view
 */

class PuzzleImgView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var originBitmap: Bitmap? = null
    private var imgUrl: String = ""
    /**
     * Tiles in shuffled order; each PuzzleData index is the tile's row-major cell in the source
     * image.
     */
    private val imgList: MutableList<PuzzleData> = mutableListOf()
    private val clipImageList: MutableList<PuzzleImgData> = mutableListOf()
    /**
     * Pixels of margin on every side of each tile.
     */
    private val margins: Int = 4
    private var startTouchX = 0f
    private var startTouchY = 0f
    /**
     * The dragged tile's position at ACTION_DOWN; it snaps back here, and a swap moves the target
     * tile here.
     */
    private var originalX = 0f
    private var originalY = 0f
    private var isDragging = false
    private var draggedView: ImageView? = null
    private var draggedIndex = -1
    /**
     * True from the start of a swap until its deferred runnable finishes; it blocks new drags and
     * swaps.
     */
    private var isAnimating = false
    private val animationDuration = 300L
    private var lastClickTime = 0L
    private val MIN_CLICK_INTERVAL = 500L
    private var finishCallBack: () -> Unit = { }
    /**
     * Kept so the deferred swap can be removed on detach and posted again on attach.
     */
    private var pendingSwap: Runnable? = null

    /**
     * Returns the clipImageList position of the nearest other tile whose center is within the
     * threshold, or -1 while animating or when none is close enough.
     */
    private fun findTargetIndexByPosition(draggedView: ImageView): Int {
        if (isAnimating) return -1
        val draggedCenterX = draggedView.x + draggedView.width / 2
        val draggedCenterY = draggedView.y + draggedView.height / 2
        var closestTargetIndex = -1
        // For a 100x100 tile the threshold is 100 / 1.3 ≈ 76.9 px, so a tile whose center is 60 px
        // away qualifies and one 80 px away does not.
        val threshold = kotlin.math.min(draggedView.width, draggedView.height) / 1.3f
        var minDistance = threshold
        clipImageList.forEachIndexed { index, puzzleImgData ->
            val targetView = puzzleImgData.image
            if (targetView != draggedView) {
                val targetCenterX = targetView.x + targetView.width / 2
                val targetCenterY = targetView.y + targetView.height / 2
                val distance = sqrt(
                    (draggedCenterX - targetCenterX).pow(2) +
                            (draggedCenterY - targetCenterY).pow(2)
                )
                if (distance < minDistance) {
                    minDistance = distance
                    closestTargetIndex = index
                }
            }
        }
        return if (minDistance < draggedView.width) closestTargetIndex else -1
    }

    /**
     * Cuts the bitmap into row-major tiles of a third of its size: for 305x407, tiles are 101x135,
     * and the last 2 columns and 2 rows of pixels are left out.
     */
    private fun initClipBitmapList() {
        val bitmap = originBitmap
        if (bitmap != null) {
            val width = bitmap.width
            val height = bitmap.height

            val tileWidth = width / 3
            val tileHeight = height / 3

            for (i in 0 until 3) {
                for (j in 0 until 3) {
                    // Row-major index: row 1, column 2 gives 5.
                    val index = i * 3 + j
                    val x = j * tileWidth
                    val y = i * tileHeight

                    val clipWidth = if (x + tileWidth > width) width - x else tileWidth
                    val clipHeight = if (y + tileHeight > height) height - y else tileHeight

                    val tileBitmap = Bitmap.createBitmap(
                        bitmap, x, y, clipWidth, clipHeight
                    )
                    imgList.add(PuzzleData(index, tileBitmap))
                }
            }
            // 打乱
            Collections.shuffle(imgList)
        }
    }
    /**
     * Builds one ImageView per tile in imgList order and adds the grid to this view; imgList must
     * be filled first.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        val mGridLayout = GridLayout(context).apply {
            rowCount = 3
            columnCount = 3
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
        imgList.forEachIndexed { index, data ->
            val clipImgeView = ImageView(context).apply {
                setImageBitmap(data.bitmap)
                scaleType = ImageView.ScaleType.FIT_XY
                setOnTouchListener { view: View, event: MotionEvent ->
                    if (event.pointerCount > 1) {
                        return@setOnTouchListener true
                    }
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            if (isFastClick()) {
                                // Returning false on a rejected down means this listener receives
                                // no further events of that gesture.
                                return@setOnTouchListener false
                            }
                            Log.d(StringCipher.encrypt(""), StringCipher.encrypt(""))
                            if (!isAnimating && !isDragging) {
                                startTouchX = event.rawX
                                startTouchY = event.rawY
                                originalX = view.x
                                originalY = view.y
                                isDragging = false
                                draggedView = view as ImageView
                                // Looked up by view identity, so the index is the tile's current
                                // grid position.
                                draggedIndex = clipImageList.indexOfFirst { it.image == view }
                                return@setOnTouchListener true
                            }
                        }

                        MotionEvent.ACTION_MOVE -> {
                            Log.d(StringCipher.encrypt(""), StringCipher.encrypt(""))
                            if (draggedView != null && !isAnimating) {
                                val deltaX = event.rawX - startTouchX
                                val deltaY = event.rawY - startTouchY

                                // Dragging starts only after the finger moves more than 35 raw
                                // pixels on either axis; bringing the tile to the front draws it
                                // above its neighbours.
                                if (!isDragging && (abs(deltaX) > 35 || abs(deltaY) > 35)) {
                                    Log.d(StringCipher.encrypt(""), StringCipher.encrypt(""))
                                    isDragging = true
                                    view.parent.bringChildToFront(view)
                                }

                                if (isDragging) {
                                    view.x = originalX + deltaX
                                    view.y = originalY + deltaY

                                    val targetIndex = findTargetIndexByPosition(draggedView!!)
                                    // Only tiles sharing an edge with the dragged tile's cell are
                                    // swapped; swapWithAnimation ignores calls while a swap runs.
                                    if (targetIndex != -1 && isAdjacent(draggedIndex, targetIndex)) {
                                        Log.d(StringCipher.encrypt(""), StringCipher.encrypt(""))
                                        swapWithAnimation(draggedIndex, targetIndex, mGridLayout)
                                    }
                                    return@setOnTouchListener true
                                }
                            }
                            return@setOnTouchListener true
                        }

                        MotionEvent.ACTION_UP -> {
                            // During a swap the deferred runnable resets the drag state instead.
                            if (!isAnimating) {
                                draggedView?.x = originalX
                                draggedView?.y = originalY
                                isDragging = false
                                draggedView = null
                                draggedIndex = -1
                            }
                            Log.d(StringCipher.encrypt(""), StringCipher.encrypt(""))

                            return@setOnTouchListener true
                        }
                    }
                    return@setOnTouchListener false
                }
            }
            val param = GridLayout.LayoutParams().apply {
                // Zero size with weight 1 makes the grid split its space equally among the three
                // rows and columns.
                width = 0
                height = 0
                rowSpec = GridLayout.spec(index / 3, 1, 1f)
                columnSpec = GridLayout.spec(index % 3, 1, 1f)
                setMargins(margins, margins, margins, margins)
            }
            clipImgeView.layoutParams = param
            // Keeps the tile's source index, not its grid position, for juIsFinish to compare.
            clipImageList.add(PuzzleImgData(data.index, clipImgeView))
            mGridLayout.addView(clipImgeView)
        }
        addView(mGridLayout)
    }

    /**
     * Checks cells by row and column: 4 and 5 share row 1 and are adjacent, while 2 and 3 are in
     * rows 0 and 1 and are not.
     */
    private fun isAdjacent(index1: Int, index2: Int): Boolean {
        val row1 = index1 / 3
        val col1 = index1 % 3
        val row2 = index2 / 3
        val col2 = index2 % 3
        return (row1 == row2 && abs(col1 - col2) == 1) || (col1 == col2 && abs(row1 - row2) == 1)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun juIsFinish(): Boolean {
        clipImageList.forEachIndexed { index, data ->
            if (data.index != index) {
                return false
            }
        }
        clipImageList.forEach { clip ->
            clip.image.setOnTouchListener { _, _ -> true }
        }
        finishCallBack()
        return true
    }

    /**
     * The dragged tile animates to the target's current position and the target to
     * originalX/originalY, the dragged tile's start. The list swap runs 50 ms after the
     * animations' 300 ms so that they end first.
     */
    private fun swapWithAnimation(index1: Int, index2: Int, gridLayout: GridLayout) {
        if (isAnimating) return
        isAnimating = true
        val draggedClip = clipImageList[index1].image
        val targetClip = clipImageList[index2].image
        val draggedTargetX = targetClip.x
        val draggedTargetY = targetClip.y
        val targetOriginalX = originalX
        val targetOriginalY = originalY
        val draggedAnimator = draggedClip.animate()
            .x(draggedTargetX)
            .y(draggedTargetY)
            .setDuration(animationDuration)
        val targetAnimator = targetClip.animate()
            .x(targetOriginalX)
            .y(targetOriginalY)
            .setDuration(animationDuration)
        draggedAnimator.start()
        targetAnimator.start()
        val swap = Runnable {
            // Cleared first so onAttachedToWindow does not post this swap again once it has run.
            pendingSwap = null
            val temp = clipImageList[index1]
            temp.image.x = draggedTargetX
            temp.image.y = draggedTargetY
            clipImageList[index1] = clipImageList[index2]
            clipImageList[index2] = temp
            clipImageList[index1].image.x = targetOriginalX
            clipImageList[index1].image.y = targetOriginalY
            // Re-adding in list order keeps the grid's child order equal to clipImageList.
            gridLayout.removeAllViews()
            clipImageList.forEach { clip ->
                gridLayout.addView(clip.image)
            }
            if (juIsFinish()) {
                Log.d(StringCipher.encrypt(""), StringCipher.encrypt(""))
            }
            // The drag state is reset only after the swap, so the gesture that caused it cannot
            // swap again.
            isAnimating = false
            isDragging = false
            draggedView = null
            draggedIndex = -1
        }
        pendingSwap = swap
        draggedClip.postDelayed(swap, animationDuration + 50)
    }

    /**
     * Only accepted downs update lastClickTime: downs at 0, 300 and 600 ms are accepted, rejected
     * and accepted.
     */
    fun isFastClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < MIN_CLICK_INTERVAL) {
            return true
        }
        lastClickTime = currentTime
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The swap is posted again with its full delay, and isAnimating stays true until it runs.
        pendingSwap?.let { postDelayed(it, animationDuration + 50) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pendingSwap?.let { removeCallbacks(it) }
    }
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While a swap runs, intercepting keeps every touch away from the tiles.
        if (isAnimating) return true
        if (ev.pointerCount > 1) {
            // A second pointer cancels any drag and returns the tile to its start.
            if (isDragging) {
                Log.d(StringCipher.encrypt(""), StringCipher.encrypt(""))
                draggedView?.x = originalX
                draggedView?.y = originalY
                isDragging = false
                draggedView = null
                draggedIndex = -1
            }
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setFinishCallBack(callBack: () -> Unit) {
        finishCallBack = callBack
    }

    /**
     * Blank URLs are ignored. On success, both lists and all child views are cleared before
     * rebuilding, and the tiles must be cut before initView reads them. On failure the current
     * puzzle stays.
     */
    fun setImgUrl(url: String) {
        if (url.isBlank()) return
        imgUrl = url
        GlideUtils.getBitmap(context, imgUrl, 305, 407, {
            Log.d(StringCipher.encrypt(""), StringCipher.encrypt(""))
            originBitmap = it
            imgList.clear()
            clipImageList.clear()
            removeAllViews()
            initClipBitmapList()
            initView()
        }, {
            Log.d(StringCipher.encrypt(""), StringCipher.encrypt(""))
        })
    }
}
