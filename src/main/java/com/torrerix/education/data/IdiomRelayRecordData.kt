package com.torrerix.education.data

/** One relay game: how many idioms in a row, and the day. */
data class IdiomRelayRecordData(val count: Int, val date: String)
