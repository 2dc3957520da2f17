package welmeno.data

/**
  * A level tone, as written with the five Chao tone letters.
  */
sealed trait Tone
case object ExtraHighTone extends Tone
case object HighTone extends Tone
case object MidTone extends Tone
case object LowTone extends Tone
case object ExtraLowTone extends Tone
