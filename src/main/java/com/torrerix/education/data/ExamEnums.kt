package com.torrerix.education.data

/** The question bank an exam or a stored question belongs to. */
enum class ExamType { None, Computer, Teacher, SpringCloud, StepMusic, GoldTopEXM1, GoldTopEXM4, TIKU1, TIKU2, TIKU3 }

/** What a stored question was kept for, or what an exam does with its questions. */
enum class ExamAction { Answer, Note, Star, Wrong }

/** How options are numbered on screen. */
enum class OptionSerialType { Letter }
