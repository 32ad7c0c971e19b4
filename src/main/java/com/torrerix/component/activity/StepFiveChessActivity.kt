/*
 * Runs a five-in-a-row board screen: it reads intent extras and a StepFiveChessViewData to style
 * the screen, choose the board mode and size, and start an elapsed-time clock. Button listeners
 * and a ChessBoardView.GameCallback forward undo, reset and resign actions to the board view. A
 * single CountDownTimer drives the clock, and timerSeconds holds the count. Each restart cancels
 * the running timer, zeroes the count, then starts a new one. In the mode where pveMatch equals 1,
 * piece images and colour labels are placed into the two player slots according to
 * getHumanPlayer().
 */
package com.torrerix.component.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.data.StepFiveChessViewData
import com.torrerix.component.databinding.ActivityStepFiveChessBinding
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.ChessBoardView
import com.bumptech.glide.Glide as ImageLoader2
import unnamed.StringCipher

/**
 * Screen hosting ChessBoardView; onViewInflate calls initView, initImg and initClick in that
 * order.
 */
class StepFiveChessActivity : BaseActivity<ActivityStepFiveChessBinding>() {

    /**
     * The running clock; startTimer replaces it without cancelling, so callers must cancel the old
     * one first.
     */
    private var timer: CountDownTimer? = null
    /**
     * Elapsed seconds shown on the clock; incremented once per tick and reset to 0 whenever a new
     * game starts.
     */
    var timerSeconds: Int = 0

    /**
     * Wires the undo, back, new-game and resign buttons.
     */
    private fun initClick() {
        binding.stepFiveChessRegret.setOnClickListener {
            binding.stepFiveChessBorad.undoLastMove()
        }
        binding.stepFiveChessBack.setOnClickListener {
            finish()
        }
        // New game resets the board first, so the player slots below are filled from
        // getHumanPlayer() as it stands after the reset.
        binding.stepFiveChessNew.setOnClickListener {
            binding.stepFiveChessBorad.resetGame()
            val pveMatch = intent.getIntExtra(StringCipher.encrypt(""), -1)
            if (pveMatch == 1) {
                // When getHumanPlayer() returns 1, the two images go into slots 1 and 2 in one
                // order; any other value loads them into the opposite slots.
                if (binding.stepFiveChessBorad.getHumanPlayer() == 1) {
                    ImageLoader2
                        .with(this@StepFiveChessActivity)
                        .load(StringCipher.encrypt(""))
                        .into(binding.stepFiveChessBackPeopleChess1)
                    ImageLoader2
                        .with(this@StepFiveChessActivity)
                        .load(StringCipher.encrypt(""))
                        .into(binding.stepFiveChessBackPeopleChess2)
                    binding.stepFiveChessBackPeopleColor1.text =
                        StringCipher.encrypt("")
                    binding.stepFiveChessBackPeopleColor2.text =
                        StringCipher.encrypt("")
                } else {
                    ImageLoader2
                        .with(this@StepFiveChessActivity)
                        .load(StringCipher.encrypt(""))
                        .into(binding.stepFiveChessBackPeopleChess2)
                    ImageLoader2
                        .with(this@StepFiveChessActivity)
                        .load(StringCipher.encrypt(""))
                        .into(binding.stepFiveChessBackPeopleChess1)
                    binding.stepFiveChessBackPeopleColor1.text =
                        StringCipher.encrypt("")
                    binding.stepFiveChessBackPeopleColor2.text =
                        StringCipher.encrypt("")
                }
            }
            // Cancelling before startTimer matters: a second live timer would also increment
            // timerSeconds, so the clock would advance two seconds per second.
            timer?.cancel()
            timerSeconds=0
            binding.stepFiveChessTimer.text= StringCipher.encrypt("")
            startTimer()
        }
        // Resigning only asks the board to show a loser dialog, choosing the PvE variant when
        // pveMatch is 1 and the PvP one otherwise.
        binding.stepFiveChessLose.setOnClickListener {
            val pveMatch = intent.getIntExtra(StringCipher.encrypt(""), -1)
            if (pveMatch == 1) {
                binding.stepFiveChessBorad.showPveLoser()
            } else {
                binding.stepFiveChessBorad.showPvpLoser()
            }
        }
    }

    /**
     * Loads the fixed button and clock images, then, only when pveMatch is 1, fills the player
     * slots and loads the player-area and timer backgrounds.
     */
    private fun initImg() {
        val pveMatch = intent.getIntExtra(StringCipher.encrypt(""), -1)
        ImageLoader2
            .with(this@StepFiveChessActivity)
            .load(StringCipher.encrypt(""))
            .into(binding.stepFiveChessBack)
        ImageLoader2
            .with(this@StepFiveChessActivity)
            .load(StringCipher.encrypt(""))
            .into(binding.stepFiveChessRegret)
        ImageLoader2
            .with(this@StepFiveChessActivity)
            .load(StringCipher.encrypt(""))
            .into(binding.stepFiveChessNew)
        ImageLoader2
            .with(this@StepFiveChessActivity)
            .load(StringCipher.encrypt(""))
            .into(binding.stepFiveChessLose)
        ImageLoader2
            .with(this@StepFiveChessActivity)
            .load(StringCipher.encrypt(""))
            .into(binding.stepFiveChessTimerClock)
        // The player panel and timer container backgrounds are loaded only in this branch; other
        // values of pveMatch leave them as the layout defines them.
        if (pveMatch == 1) {
            // 根据玩家执子设置相应的棋子图片和颜色文字
            if (binding.stepFiveChessBorad.getHumanPlayer() == 1) {
                ImageLoader2
                    .with(this@StepFiveChessActivity)
                    .load(StringCipher.encrypt(""))
                    .into(binding.stepFiveChessBackPeopleChess1)
                ImageLoader2
                    .with(this@StepFiveChessActivity)
                    .load(StringCipher.encrypt(""))
                    .into(binding.stepFiveChessBackPeopleChess2)
                binding.stepFiveChessBackPeopleColor1.text =
                    StringCipher.encrypt("")
                binding.stepFiveChessBackPeopleColor2.text =
                    StringCipher.encrypt("")
            } else {
                ImageLoader2
                    .with(this@StepFiveChessActivity)
                    .load(StringCipher.encrypt(""))
                    .into(binding.stepFiveChessBackPeopleChess2)
                ImageLoader2
                    .with(this@StepFiveChessActivity)
                    .load(StringCipher.encrypt(""))
                    .into(binding.stepFiveChessBackPeopleChess1)
                binding.stepFiveChessBackPeopleColor1.text =
                    StringCipher.encrypt("")
                binding.stepFiveChessBackPeopleColor2.text =
                    StringCipher.encrypt("")
            }
            // 加载玩家区域背景图像
            ImageLoader2
                .with(this@StepFiveChessActivity)
                .load(StringCipher.encrypt(""))
                .into(binding.stepFiveChessBackPeople)
            // 加载计时器背景图像
            ImageLoader2
                .with(this@StepFiveChessActivity)
                .load(StringCipher.encrypt(""))
                .into(binding.stepFiveChessTimerContainer)
        }
    }

    /**
     * Reads the launch extras, applies the theme and starts the clock. It also registers the board
     * callback and sets the board mode and size.
     */
    private fun initView() {
        // 获取棋盘规格
        val pveMatch = intent.getIntExtra(StringCipher.encrypt(""), -1)
        // 根据Intent的数据设置游戏模式
        val mode = intent.getIntExtra(StringCipher.encrypt(""), -1)
        // 获取传递的StepFiveChessViewData对象
        val data = intent.getSerializableExtra(StringCipher.encrypt(""))
            ?: throw NullPointerException(StringCipher.encrypt(""))
        // A missing extra has already thrown NullPointerException above; an extra of another type
        // throws ClassCastException here, and after this cast data is smart-cast for the calls
        // below.
        data as StepFiveChessViewData
        // 使用Glide库加载背景图片，并设置到布局的根布局
        GlideUtils.setBackgroundImg(data.getBgImgUrl(), binding.root)
        // 设置标题和计时器的主题颜色
        binding.stepFiveChessTitle.setTextColor(Color.parseColor(data.getThemeColor()))
        // Color.parseColor throws IllegalArgumentException if getThemeColor() returns a string it
        // cannot parse, which would abort screen setup.
        binding.stepFiveChessTimer.setTextColor(Color.parseColor(data.getThemeColor()))
        // The clock starts before the board is configured; this is the only start outside a reset.
        startTimer()
        // The board view calls back here to close the screen, to restart the game with the same
        // reset steps as the new-game button, or to fetch the elapsed time.
        binding.stepFiveChessBorad.setGameCallback(object : ChessBoardView.GameCallback {
            override fun onGameEnd() {
                finish()
            }
            override fun resetGame() {
                binding.stepFiveChessBorad.resetGame()
                val pveMatch = intent.getIntExtra(StringCipher.encrypt(""), -1)
                if (pveMatch == 1) {
                    if (binding.stepFiveChessBorad.getHumanPlayer() == 1) {
                        ImageLoader2
                            .with(this@StepFiveChessActivity)
                            .load(StringCipher.encrypt(""))
                            .into(binding.stepFiveChessBackPeopleChess1)
                        ImageLoader2
                            .with(this@StepFiveChessActivity)
                            .load(StringCipher.encrypt(""))
                            .into(binding.stepFiveChessBackPeopleChess2)
                        binding.stepFiveChessBackPeopleColor1.text =
                            StringCipher.encrypt("")
                        binding.stepFiveChessBackPeopleColor2.text =
                            StringCipher.encrypt("")
                    } else {
                        ImageLoader2
                            .with(this@StepFiveChessActivity)
                            .load(StringCipher.encrypt(""))
                            .into(binding.stepFiveChessBackPeopleChess2)
                        ImageLoader2
                            .with(this@StepFiveChessActivity)
                            .load(StringCipher.encrypt(""))
                            .into(binding.stepFiveChessBackPeopleChess1)
                        binding.stepFiveChessBackPeopleColor1.text =
                            StringCipher.encrypt("")
                        binding.stepFiveChessBackPeopleColor2.text =
                            StringCipher.encrypt("")
                    }
                }
                timer?.cancel()
                timerSeconds=0
                binding.stepFiveChessTimer.text= StringCipher.encrypt("")
                startTimer()
            }
            // Fetching the time also stops the clock as a side effect, so the displayed value
            // freezes at the returned time until a reset starts a new timer.
            override fun getTimer():String{
                timer?.cancel()
                // Minutes and seconds are passed as format arguments; for example 125 seconds
                // gives 2 and 5.
                return StringCipher.encrypt("").format(timerSeconds / 60, timerSeconds % 60)
            }
        })
        // 根据游戏模式初始化视图
        if (mode == 1) {
            // Mode 1 puts the board into the true mode and keeps the player labels visible; any
            // other mode, including the -1 default, takes the else branch.
            binding.stepFiveChessBorad.setMode(true)
            // 设置标题
            binding.stepFiveChessTitle.text =
                StringCipher.encrypt("")
            // 根据棋盘规格设置棋盘大小
            when (pveMatch) {
                // The board gets one more row and column than the pveMatch value, e.g. 15 gives a
                // 16 by 16 board; values other than 9, 13, 15 and 19 leave the board's own default
                // size.
                9 -> {
                    binding.stepFiveChessBorad.setRows(10)
                    binding.stepFiveChessBorad.setCols(10)
                }
                13 -> {
                    binding.stepFiveChessBorad.setRows(14)
                    binding.stepFiveChessBorad.setCols(14)
                }
                15 -> {
                    binding.stepFiveChessBorad.setRows(16)
                    binding.stepFiveChessBorad.setCols(16)
                }
                19 -> {
                    binding.stepFiveChessBorad.setRows(20)
                    binding.stepFiveChessBorad.setCols(20)
                }
            }
        } else {
            binding.stepFiveChessTitle.text =
                StringCipher.encrypt("")
            // Outside mode 1 the four player text and colour labels are hidden, though their
            // contents may still be set by the reset paths.
            binding.stepFiveChessBackPeopleText1.visibility = View.GONE
            binding.stepFiveChessBackPeopleText2.visibility = View.GONE
            binding.stepFiveChessBackPeopleColor1.visibility = View.GONE
            binding.stepFiveChessBackPeopleColor2.visibility = View.GONE
            binding.stepFiveChessBorad.setMode(false)
            when (pveMatch) {
                9 -> {
                    binding.stepFiveChessBorad.setRows(10)
                    binding.stepFiveChessBorad.setCols(10)
                }
                13 -> {
                    binding.stepFiveChessBorad.setRows(14)
                    binding.stepFiveChessBorad.setCols(14)
                }
                15 -> {
                    binding.stepFiveChessBorad.setRows(16)
                    binding.stepFiveChessBorad.setCols(16)
                }
                19 -> {
                    binding.stepFiveChessBorad.setRows(20)
                    binding.stepFiveChessBorad.setCols(20)
                }
            }
        }
    }

    /**
     * Creates and starts a timer with a Long.MAX_VALUE duration, so in practice it never reaches
     * onFinish. It ticks every 1000 ms and counts up through timerSeconds rather than down.
     */
    private fun startTimer() {
        timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timerSeconds += 1
                // 更新计时器的显示(用分钟和秒表示)
                binding.stepFiveChessTimer.text =
                    StringCipher.encrypt("").format(timerSeconds / 60, timerSeconds % 60)
            }

            // Intentionally empty: with an unbounded duration the timer is only ever stopped by
            // cancel().
            override fun onFinish() {
            }
        }.start()
    }

    /**
     * initView configures the board's mode, size and callback before initImg queries
     * getHumanPlayer(), and listeners are attached last.
     */
    override fun onViewInflate() {
        // 初始化界面布局
        initView()
        // 初始化图片资源
        initImg()
        // 设置点击事件监听
        initClick()
    }

    /**
     * Inflates the generated binding that BaseActivity exposes as binding.
     */
    override fun createViewBinding(): ActivityStepFiveChessBinding {
        return ActivityStepFiveChessBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Cancels the clock so no tick updates the timer text after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

}
