package com.torrerix.component.data

import android.graphics.Bitmap

/** A puzzle tile: its place in the solved picture and its bitmap. */
data class PuzzleData(val index: Int, val bitmap: Bitmap)
