/*
 * Checks that fromClosestIn breaks distance ties by candidate order. Also checks that the single
 * Welmeno import supplies both the transliterate and distance syntax.
 */
package welmeno

import org.junit.Assert.assertEquals
import org.junit.Test

import welmeno.data._

class TransliterableTest {
  @Test def closestInTakesFirstOfEquallyNearCandidates(): Unit = {
    val (closeMid, openMid) = (Vowel(Unrounded, CloseMid, Front), Vowel(Unrounded, OpenMid, Front))
    val lookup = Map(closeMid -> "e", openMid -> "E").get _
    // Mid has height index 3, one step from CloseMid (2) and from OpenMid (4), so both candidates
    // are at distance 1 and only their order decides.
    val mid = Vowel(Unrounded, Mid, Front)
    import Vowel.instances._
    assertEquals("e", Transliterable.fromClosestIn(Seq(closeMid, openMid))(lookup).transliterate(mid))
    assertEquals("E", Transliterable.fromClosestIn(Seq(openMid, closeMid))(lookup).transliterate(mid))
  }

  @Test def oneImportGivesSyntax(): Unit = {
    import welmeno.Welmeno._
    import welmeno.xlit.IPA.instances._
    val syllable = Syllable(List(Pulmonic(Voiceless, Velar, Fricative), Vowel(Rounded, Close, Back)), List(MidTone))
    assertEquals("xu˧", syllable.transliterate)
    // Chart positions (0, 3, 0) to (1, 7, 4), and (0, 0, 0) to (1, 6, 2)
    assertEquals(math.sqrt(33), Pulmonic(Voiceless, Alveolar, Plosive).distance(Pulmonic(Voiced, Velar, Fricative)), 1e-9)
    // The squared differences 1, 36 and 4 sum to 41; the pulmonic pair above gives 1, 16 and 16,
    // which sum to 33.
    assertEquals(math.sqrt(41), Vowel(Unrounded, Close, Front).distance(Vowel(Rounded, Open, Central)), 1e-9)
  }
}
