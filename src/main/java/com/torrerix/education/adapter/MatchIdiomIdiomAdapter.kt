package com.torrerix.education.adapter

/**
 * The idiom column works as the explanation column does: one adapter under both names.
 */
typealias MatchIdiomIdiomAdapter = MatchIdiomExpAdapter
