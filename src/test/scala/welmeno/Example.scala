/*
 * Transliterates three sample syllables with each of four schemes and prints one line per
 * syllable. Each scheme's instances are imported only within its own block.
 */
package welmeno

import welmeno.Welmeno._
import welmeno.data._

/**
  * Prints a few syllables in each of the four schemes.
  */
object Example {
  val syllables = List(
    Syllable(List(Pulmonic(Voiceless, Alveolar, Plosive), Vowel(Unrounded, Open, Front)), List(HighTone, LowTone)),
    Syllable(List(Pulmonic(Voiceless, Velar, Fricative), Vowel(Rounded, OpenMid, Back), Pulmonic(Voiced, Bilabial, Nasal)),
      List(MidTone)),
    Syllable(List(Pulmonic(Voiceless, Alveolar, Fricative), Vowel(Rounded, Close, Front)), Nil)
  )

  def main(args: Array[String]): Unit = syllables.foreach { syllable =>
    // The import is scoped to these braces, so the implicit instance for syllable.transliterate is
    // the one from this scheme alone.
    val ipa = { import xlit.IPA.instances._; syllable.transliterate }
    val xsampa = { import xlit.XSAMPA.instances._; syllable.transliterate }
    val lojban = { import xlit.Lojban.instances._; syllable.transliterate }
    val americanEnglish = { import xlit.AmericanEnglish.instances._; syllable.transliterate }
    println(s"IPA $ipa | X-SAMPA $xsampa | Lojban $lojban | AmericanEnglish $americanEnglish")
  }
}
