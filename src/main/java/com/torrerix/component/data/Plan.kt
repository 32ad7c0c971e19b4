package com.torrerix.component.data

/** A plan held by a timetable cell. */
class Plan
