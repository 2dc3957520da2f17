package welmeno.data

/**
  * A syllable: its phones in order, and the tones of its contour in order.
  */
case class Syllable(phones: List[Phone], contour: List[Tone])
