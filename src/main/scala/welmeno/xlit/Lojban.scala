/*
 * Defines how IPA-style consonants and vowels are written as Lojban letters, and builds the type
 * class instances that transliterate them. Two private lookup tables give the letter for each
 * listed sound. The Instances trait builds the consonant and vowel instances from those tables,
 * then derives phone and syllable instances from them and drops tones. Callers import instances to
 * get all of these at once.
 */
package welmeno.xlit

import welmeno.Transliterable
import welmeno.data._

object Lojban {

  /**
   * Several sounds share one letter, so voicing or place is lost in some cases: the voiceless
   * post-alveolar, palatal and retroflex fricatives all give "c". Voiced and voiceless nasals,
   * laterals and trills give the same letter. Glottal stops become "." and the glottal and dental
   * voiceless fricatives become "'".
   */
  private val pulmonicsMap: Map[Pulmonic, String] = Map(
    Pulmonic(Voiced, Bilabial, Plosive) -> "b",
    Pulmonic(Voiceless, PostAlveolar, Fricative) -> "c",
    Pulmonic(Voiceless, Palatal, Fricative) -> "c",
    Pulmonic(Voiceless, Retroflex, Fricative) -> "c",
    Pulmonic(Voiced, Alveolar, Plosive) -> "d",
    Pulmonic(Voiceless, LabioDental, Fricative) -> "f",
    Pulmonic(Voiceless, Bilabial, Fricative) -> "f",
    Pulmonic(Voiced, Velar, Plosive) -> "g",
    Pulmonic(Voiced, PostAlveolar, Fricative) -> "j",
    Pulmonic(Voiced, Palatal, Fricative) -> "j",
    Pulmonic(Voiced, Retroflex, Fricative) -> "j",
    Pulmonic(Voiceless, Velar, Plosive) -> "k",
    Pulmonic(Voiced, Alveolar, LateralApproximant) -> "l",
    Pulmonic(Voiceless, Alveolar, LateralApproximant) -> "l",
    Pulmonic(Voiced, Bilabial, Nasal) -> "m",
    Pulmonic(Voiceless, Bilabial, Nasal) -> "m",
    Pulmonic(Voiced, Alveolar, Nasal) -> "n",
    Pulmonic(Voiceless, Alveolar, Nasal) -> "n",
    Pulmonic(Voiceless, Bilabial, Plosive) -> "p",
    Pulmonic(Voiced, Alveolar, Trill) -> "r",
    Pulmonic(Voiceless, Alveolar, Trill) -> "r",
    Pulmonic(Voiceless, Alveolar, Fricative) -> "s",
    Pulmonic(Voiceless, Alveolar, Plosive) -> "t",
    Pulmonic(Voiced, LabioDental, Fricative) -> "v",
    Pulmonic(Voiced, Bilabial, Fricative) -> "v",
    Pulmonic(Voiceless, Velar, Fricative) -> "x",
    Pulmonic(Voiced, Alveolar, Fricative) -> "z",
    Pulmonic(Voiceless, Glottal, Fricative) -> "'",
    Pulmonic(Voiceless, Dental, Fricative) -> "'",
    Pulmonic(Voiced, Glottal, Plosive) -> ".",
    Pulmonic(Voiceless, Glottal, Plosive) -> "."
  )

  /**
   * Both rounded and unrounded mid central vowels become "y".
   */
  private val vowelsMap: Map[Vowel, String] = Map(
    // a
    Vowel(Unrounded, Open, Front) -> "a",
    Vowel(Unrounded, Open, Back) -> "a",
    // e
    Vowel(Unrounded, OpenMid, Front) -> "e",
    Vowel(Unrounded, CloseMid, Front) -> "e",
    // i
    Vowel(Unrounded, Close, Front) -> "i",
    // o
    Vowel(Rounded, CloseMid, Back) -> "o",
    Vowel(Rounded, OpenMid, Back) -> "o",
    // u
    Vowel(Rounded, Close, Back) -> "u",
    // y
    Vowel(Unrounded, Mid, Central) -> "y",
    Vowel(Rounded, Mid, Central) -> "y"
  )

  /**
   * Kept as a trait so the same implicits can be mixed into other scopes as well as used through
   * instances.
   */
  trait Instances {
    import Transliterable.fromClosestIn
    import Pulmonic.instances._
    import Vowel.instances._

    /**
     * The map's keys are the candidate sounds for fromClosestIn, and the map's get gives the
     * letter for a chosen key.
     */
    implicit val lojbanHasTransliterablePulmonic: Transliterable[Pulmonic] = fromClosestIn(pulmonicsMap.keys.toSeq)(pulmonicsMap.get)
    implicit val lojbanHasTransliterableVowel: Transliterable[Vowel] = fromClosestIn(vowelsMap.keys.toSeq)(vowelsMap.get)

    /**
     * Phones are handled by the generic phone instance, which picks up the consonant and vowel
     * instances above from implicit scope.
     */
    implicit val lojbanHasTransliterablePhone: Transliterable[Phone] = Transliterable.phone
    implicit val lojbanHasTransliterableTone: Transliterable[Tone] = Transliterable.ignore
    /**
     * A syllable is transliterated by folding over its phones, so its tone is not written out.
     */
    implicit val lojbanHasTransliterableSyllable: Transliterable[Syllable] = Transliterable.fromFold(_.phones)

  }

  object instances extends Instances

}
