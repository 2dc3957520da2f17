/*
 * Transliterates one syllable, ta with a high-low contour, in each of the four schemes. IPA and
 * X-SAMPA write the contour after the phones, while Lojban and American English drop it. A last
 * test covers sounds a scheme has no entry for.
 */
package welmeno.xlit

import org.junit.Assert.assertEquals
import org.junit.Test

import welmeno.data._

class SchemesTest {
  private val ta = Syllable(List(Pulmonic(Voiceless, Alveolar, Plosive), Vowel(Unrounded, Open, Front)),
    List(HighTone, LowTone))

  @Test def ipaWritesPhonesThenContour(): Unit =
    assertEquals("ta˦˨", IPA.instances.ipaHasTransliterableSyllable.transliterate(ta))

  @Test def xsampaWritesPhonesThenContour(): Unit =
    assertEquals("ta_H_L", XSAMPA.instances.xsampaHasTransliterableSyllable.transliterate(ta))

  @Test def lojbanDropsTones(): Unit =
    assertEquals("ta", Lojban.instances.lojbanHasTransliterableSyllable.transliterate(ta))

  @Test def americanEnglishDropsTones(): Unit =
    assertEquals("ta", AmericanEnglish.instances.enUSHasTransliterableSyllable.transliterate(ta))

  /**
   * The rounded close front vowel is expected to come out as i in Lojban, and the voiced
   * pharyngeal plosive as an empty string in IPA.
   */
  @Test def missingSoundFallsBackToNearestOrDefault(): Unit = {
    assertEquals("i", Lojban.instances.lojbanHasTransliterableVowel.transliterate(Vowel(Rounded, Close, Front)))
    assertEquals("", IPA.instances.ipaHasTransliterablePhone.transliterate(Pulmonic(Voiced, Pharyngeal, Plosive)))
  }
}
