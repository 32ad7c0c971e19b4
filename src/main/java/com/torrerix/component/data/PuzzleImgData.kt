package com.torrerix.component.data

import android.widget.ImageView

/** A tile on the board: its place in the solved picture and the view showing it. */
data class PuzzleImgData(val index: Int, val image: ImageView)
