/*
 * Shows one saved score record handed over through the launching Intent, reading a record object,
 * a theme config and a list position from its extras. It paints the background with the config's
 * theme color, loads images into fixed views, and fills in the record name, date, player names and
 * scores. Slots for the third and fourth players are shown or hidden by player count. Two controls
 * delete the record at the given position through HappyPlayViewModel and close the screen, while
 * back only closes it.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.databinding.EducationActivityHappyPlayRecordsBinding
import com.torrerix.education.view.HappyPlayScoreView
import com.torrerix.education.viewmodel.HappyPlayViewModel
import com.bumptech.glide.Glide as ImageLoader2
import unnamed.StringCipher

class HappyPlayRecordsActivity : BaseActivity<EducationActivityHappyPlayRecordsBinding>() {

    override fun onViewInflate() {
        // If either extra is missing, the elvis operator throws NullPointerException, so the
        // screen fails instead of showing empty fields; an extra of another type fails earlier
        // with ClassCastException from the cast.
        val data = intent.getSerializableExtra(StringCipher.encrypt("")) as HappyPlayScoreView.countData?
            ?: throw NullPointerException(StringCipher.encrypt(""))
        val config = intent.getSerializableExtra(StringCipher.encrypt("")) as BaseJsonViewData?
            ?: throw NullPointerException(StringCipher.encrypt(""))
        // Defaults to -1 when the extra is absent; the value is passed unchanged to delByPosition
        // below.
        val position = intent.getIntExtra(StringCipher.encrypt(""), -1)
        // Color.parseColor throws IllegalArgumentException when themeColor is not a color string
        // it accepts.
        binding.root.setBackgroundColor(Color.parseColor(config.themeColor))
        // Glide.with(this) ties each load to this activity's lifecycle.
        ImageLoader2.with(this).load(StringCipher.encrypt("")).into(binding.back)
        ImageLoader2.with(this).load(StringCipher.encrypt("")).into(binding.img1)
        ImageLoader2.with(this).load(StringCipher.encrypt("")).into(binding.img3)
        ImageLoader2.with(this).load(StringCipher.encrypt("")).into(binding.img2)
        ImageLoader2.with(this).load(StringCipher.encrypt("")).into(binding.img4)
        ImageLoader2.with(this).load(StringCipher.encrypt("")).into(binding.img5)
        ImageLoader2.with(this).load(StringCipher.encrypt("")).into(binding.img6)
        ImageLoader2.with(this).load(StringCipher.encrypt("")).into(binding.img7)
        binding.name.text = data.name
        binding.time.text = data.date
        // Reading players[0] and players[1] directly requires at least two players, or this throws
        // IndexOutOfBoundsException.
        binding.player1.text = data.players[0].name
        binding.player2.text = data.players[1].name
        // Score views follow player order, so index i styles player i; a fifth player would index
        // past this four-item list.
        var textViewList = mutableListOf<TextView>(binding.score1, binding.score2, binding.score3, binding.score4)
        // Each player falls into exactly one branch: a positive score gets a prefix before the
        // number, a negative one keeps its own minus sign (-3 shows as "-3"), and zero is replaced
        // by fixed text.
        for (i in 0..data.players.size - 1) {
            if (data.players[i].score > 0) {
                textViewList[i].setTextColor(Color.parseColor(StringCipher.encrypt("")))
                textViewList[i].text = StringCipher.encrypt("") + data.players[i].score
            }
            if (data.players[i].score < 0) {
                textViewList[i].setTextColor(Color.parseColor(StringCipher.encrypt("")))
                textViewList[i].text = data.players[i].score.toString()
            }
            if (data.players[i].score == 0) {
                textViewList[i].setTextColor(Color.parseColor(StringCipher.encrypt("")))
                textViewList[i].text = StringCipher.encrypt("")
            }
        }
        // Any other count matches no branch, so these views keep their layout visibility;
        // INVISIBLE hides a view but still reserves its space.
        when (data.players.size) {
            2 -> {

                binding.container2.visibility = View.VISIBLE
                binding.container3.visibility = View.INVISIBLE
                binding.container4.visibility = View.INVISIBLE
                binding.ver3.visibility = View.INVISIBLE
                binding.ver4.visibility = View.INVISIBLE
                binding.score3.visibility = View.INVISIBLE
                binding.score4.visibility = View.INVISIBLE
            }
            3 -> {
                binding.container2.visibility = View.VISIBLE
                binding.container3.visibility = View.VISIBLE
                binding.container4.visibility = View.INVISIBLE
                binding.ver3.visibility = View.VISIBLE
                binding.ver4.visibility = View.INVISIBLE
                binding.score3.visibility = View.VISIBLE
                binding.score4.visibility = View.INVISIBLE
                binding.player3.text = data.players[2].name
            }
            4 -> {

                binding.container2.visibility = View.VISIBLE
                binding.container3.visibility = View.VISIBLE
                binding.container4.visibility = View.VISIBLE
                binding.ver3.visibility = View.VISIBLE
                binding.ver4.visibility = View.VISIBLE
                binding.score3.visibility = View.VISIBLE
                binding.score4.visibility = View.VISIBLE
                binding.player3.text = data.players[2].name
                binding.player4.text = data.players[3].name
            }

        }
        // Built directly rather than through a ViewModelProvider, so it lives only as long as this
        // call's listeners.
        val vm = HappyPlayViewModel()
        // Delete runs before finish, so the record is removed before the screen closes.
        binding.textView91.setOnClickListener() {
            vm.delByPosition(this, position)
            finish()
        }
        binding.img2.setOnClickListener() {
            vm.delByPosition(this, position)
            finish()
        }
        binding.back.setOnClickListener() {
            finish()
        }
    }

    /**
     * This binding is the one onViewInflate reads as binding.
     */
    override fun createViewBinding(): EducationActivityHappyPlayRecordsBinding {
        return EducationActivityHappyPlayRecordsBinding.inflate(layoutInflater)
    }
}
