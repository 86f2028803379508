package common

/** A password needs both letters and digits; one without either is weak. */
fun String.hasWeakPattern(): Boolean = none { it.isLetter() } || none { it.isDigit() }

/** The same character throughout, e.g. "11111111". */
fun String.hasRepeatedChars(): Boolean = isNotEmpty() && all { it == this[0] }
