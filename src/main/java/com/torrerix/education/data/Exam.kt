package com.torrerix.education.data

import java.io.Serializable

/**
 * One question: its options are (text, image url) pairs; its answers are option letters or texts.
 */
data class ExamQuestion(
    val question: String,
    val answers: List<String>,
    val options: List<Pair<String, String?>>,
    val imageUrl: String?,
    val score: Double = 2.0,
    val multiple: Boolean = false,
    val serialType: OptionSerialType = OptionSerialType.Letter,
    val explanation: String? = null
) : Serializable

/**
 * A run through a list of questions. needAnswer false shows each answer at once (recite).
 */
data class Exam(
    val title: String,
    val type: ExamType,
    val action: ExamAction,
    val questions: List<ExamQuestion>,
    val canStar: Boolean,
    val needAnswer: Boolean,
    val showResult: Boolean
) : Serializable

/** One day's learning record. */
data class DayLearnIdiomPoemEntity(
    val id: Long,
    val dayLearnLong: Long,
    val dayLearnPoem: Long,
    val dayLearnIdiom: Long,
    val date: Long
)
