/*
 * Keeps the game in board (0 empty, else the player's number), the moves stack for undo and
 * current, the player to move. A touch goes through play to place, which checks the line through
 * the new stone and either ends the game or passes the turn; against the computer, play then has
 * bestMove pick a reply at once. end shows a dialog whose buttons call back into GameCallback.
 */
package com.torrerix.component.view

import android.app.AlertDialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.torrerix.component.R

/**
 * A Gomoku board: black (1) and white (2) take turns; five in a row wins. Against the computer
 * (setMode(true)) the human plays black and the computer answers each move.
 */
class ChessBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * getTimer's text is appended to the end message; the dialog's buttons call resetGame or
     * onGameEnd here, not the view's own resetGame.
     */
    interface GameCallback {
        fun onGameEnd()
        fun resetGame()
        fun getTimer(): String
    }

    private var rows = 15
    private var cols = 15
    private var pve = false
    private var board = Array(rows) { IntArray(cols) }
    private val moves = ArrayList<IntArray>()
    private var current = 1
    private var over = false
    private var callback: GameCallback? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setGameCallback(callback: GameCallback) { this.callback = callback }

    /**
     * Any mode or size change clears the game in progress, and the board is rebuilt at the new
     * size.
     */
    fun setMode(pve: Boolean) { this.pve = pve; resetGame() }

    fun setRows(rows: Int) { this.rows = rows; resetGame() }

    fun setCols(cols: Int) { this.cols = cols; resetGame() }

    fun getHumanPlayer(): Int = 1

    fun stoneAt(row: Int, col: Int): Int = board[row][col]

    fun resetGame() {
        board = Array(rows) { IntArray(cols) }
        moves.clear()
        current = 1
        over = false
        invalidate()
    }

    fun undoLastMove() {
        // A finished game cannot be undone. Against the computer two moves come off, its reply and
        // the human's move, so black moves again; each removal flips current, and an empty stack
        // stops early.
        if (over) return
        repeat(if (pve) 2 else 1) {
            if (moves.isNotEmpty()) {
                val m = moves.removeAt(moves.size - 1)
                board[m[0]][m[1]] = 0
                current = 3 - current
            }
        }
        invalidate()
    }

    fun showPveLoser() = end(context.getString(R.string.app_chess_you_resign))

    /**
     * The player to move resigns, so the other one is named the winner.
     */
    fun showPvpLoser() = end(context.getString(if (current == 1) R.string.app_chess_white_wins else R.string.app_chess_black_wins))

    /** Places the current player's stone; false when the point is taken or the game is over. */
    fun play(row: Int, col: Int): Boolean {
        if (over || row !in 0 until rows || col !in 0 until cols || board[row][col] != 0) return false
        place(row, col)
        // The computer answers only if the human's move did not end the game and the turn has
        // passed to white.
        if (!over && pve && current != getHumanPlayer()) {
            val best = bestMove()
            place(best[0], best[1])
        }
        return true
    }

    private fun place(row: Int, col: Int) {
        board[row][col] = current
        moves.add(intArrayOf(row, col))
        invalidate()
        // A win keeps current on the winner; otherwise the turn passes, as 3 - 1 = 2 and 3 - 2 =
        // 1.
        if (line(row, col, current) >= 5) {
            end(context.getString(if (current == 1) R.string.app_chess_black_wins else R.string.app_chess_white_wins))
        } else {
            current = 3 - current
        }
    }

    /**
     * Longest run of who's stones through (row, col) over four directions, counting the point
     * itself. Example: stones at columns 3, 4, 6 and 7 with the point at 5 give 1 + 2 + 2 = 5.
     */
    private fun line(row: Int, col: Int, who: Int): Int {
        var longest = 0
        for ((dr, dc) in listOf(0 to 1, 1 to 0, 1 to 1, 1 to -1)) {
            var n = 1
            for (s in listOf(1, -1)) {
                var r = row + dr * s
                var c = col + dc * s
                while (r in 0 until rows && c in 0 until cols && board[r][c] == who) { n++; r += dr * s; c += dc * s }
            }
            longest = maxOf(longest, n)
        }
        return longest
    }

    /** The computer's move: the empty point whose lines (its own, or the opponent's to block) are longest. */
    private fun bestMove(): IntArray {
        var best = intArrayOf(rows / 2, cols / 2)
        var bestScore = -1
        for (r in 0 until rows) for (c in 0 until cols) {
            if (board[r][c] != 0) continue
            // Each empty point is tried for both sides in place on the board and set back to 0
            // before the next.
            board[r][c] = current
            val attack = line(r, c, current)
            board[r][c] = 3 - current
            val defend = line(r, c, 3 - current)
            board[r][c] = 0
            // Equal lengths favour extending its own line, and its own five (110) beats blocking
            // one (59). Example: attack 3 scores 6, defend 4 scores 7, so it blocks. Ties keep the
            // first point in row-major order.
            val score = maxOf(attack * 2 + (if (attack >= 5) 100 else 0), defend * 2 - 1 + (if (defend >= 5) 50 else 0))
            if (score > bestScore) { bestScore = score; best = intArrayOf(r, c) }
        }
        return best
    }

    private fun end(message: String) {
        over = true
        val time = callback?.getTimer() ?: ""
        AlertDialog.Builder(context)
            .setMessage("$message $time")
            .setPositiveButton(R.string.app_chess_again) { _, _ -> callback?.resetGame() }
            .setNegativeButton(R.string.app_chess_leave) { _, _ -> callback?.onGameEnd() }
            .setCancelable(false)
            .show()
    }

    /**
     * Square cells: the shorter side over the larger of rows and cols; a 600 by 800 view with 15
     * columns gives 40 px.
     */
    private fun cell() = minOf(width, height).toFloat() / maxOf(rows, cols)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val size = cell()
            if (size > 0) play((event.y / size).toInt(), (event.x / size).toInt())
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val size = cell()
        paint.color = Color.DKGRAY
        // Grid lines run through the cell centres, half a cell in from each edge; stones are
        // circles of 0.4 cell around those centres.
        for (i in 0 until rows) canvas.drawLine(size / 2, size * i + size / 2, size * cols - size / 2, size * i + size / 2, paint)
        for (j in 0 until cols) canvas.drawLine(size * j + size / 2, size / 2, size * j + size / 2, size * rows - size / 2, paint)
        for (r in 0 until rows) for (c in 0 until cols) {
            if (board[r][c] == 0) continue
            paint.color = if (board[r][c] == 1) Color.BLACK else Color.WHITE
            canvas.drawCircle(size * c + size / 2, size * r + size / 2, size * 0.4f, paint)
        }
    }
}
