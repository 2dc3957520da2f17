/*
 * Spells American English consonants and vowels with Latin letters and exposes them as implicit
 * Transliterable instances. Consonants and vowels each have a lookup table, and their instances
 * are built from that table's keys, its get lookup and a Euclidean distance instance. Phones,
 * tones and syllables get instances from Transliterable's own helpers, with syllables built from
 * their phones.
 */
package welmeno.xlit

import welmeno.Transliterable
import welmeno.data._

/**
  * Poorly represents the consonants and vowels of American English with the Latin script.
  */
object AmericanEnglish {

  /**
   * Several keys share a spelling, so output cannot be reversed: voiced and voiceless dental
   * fricatives both give "th", and the voiced velar plosive and velar approximant both give "g".
   * Keys in a Map are unique, so a repeated key literal would keep only its last value.
   */
  val pulmonicsMap: Map[Pulmonic, String] = Map(
    // Plosives
    Pulmonic(Voiceless, Bilabial, Plosive) -> "p",
    Pulmonic(Voiced, Bilabial, Plosive) -> "b",
    Pulmonic(Voiceless, Alveolar, Plosive) -> "t",
    Pulmonic(Voiced, Alveolar, Plosive) -> "d",
    Pulmonic(Voiceless, Velar, Plosive) -> "k",
    Pulmonic(Voiced, Velar, Plosive) -> "g",

    // Nasal
    Pulmonic(Voiced, Bilabial, Nasal) -> "m",
    Pulmonic(Voiced, PostAlveolar, Nasal) -> "n",
    Pulmonic(Voiced, Velar, Nasal) -> "ng",

    // Fricative
    Pulmonic(Voiceless, LabioDental, Fricative) -> "f",
    Pulmonic(Voiced, LabioDental, Fricative) -> "v",
    Pulmonic(Voiceless, Dental, Fricative) -> "th",
    Pulmonic(Voiced, Dental, Fricative) -> "th",
    Pulmonic(Voiceless, Alveolar, Fricative) -> "s",
    Pulmonic(Voiced, Alveolar, Fricative) -> "z",
    Pulmonic(Voiceless, PostAlveolar, Fricative) -> "sh",
    Pulmonic(Voiced, PostAlveolar, Fricative) -> "zh",
    Pulmonic(Voiceless, Glottal, Fricative) -> "h",

    // Approximant
    Pulmonic(Voiced, Alveolar, Approximant) -> "r",
    Pulmonic(Voiced, Palatal, Approximant) -> "y",
    Pulmonic(Voiced, Velar, Approximant) -> "g",
    // Lateral approximant
    Pulmonic(Voiced, Alveolar, LateralApproximant) -> "l"
  )

  /**
   * Spellings repeat across many vowels; for example "oo" covers five entries and "u" covers ten.
   * Only the combinations listed here are keys, so any other vowel has no direct entry in this
   * table.
   */
  val vowelsMap: Map[Vowel, String] = Map(
    // Close
    Vowel(Unrounded, Close, Front) -> "ee",
    Vowel(Rounded, Close, Front) -> "e",
    Vowel(Unrounded, Close, Central) -> "u",
    Vowel(Rounded, Close, Central) -> "oo",
    Vowel(Unrounded, Close, Back) -> "oo",
    Vowel(Rounded, Close, Back) -> "oo",
    // Near-close
    Vowel(Unrounded, NearClose, NearFront) -> "i",
    Vowel(Rounded, NearClose, NearFront) -> "u",
    Vowel(Unrounded, NearClose, Central) -> "i",
    Vowel(Rounded, NearClose, NearBack) -> "oo",
    // Close-mid
    Vowel(Unrounded, CloseMid, Front) -> "ay",
    Vowel(Rounded, CloseMid, Front) -> "o",
    Vowel(Unrounded, CloseMid, Central) -> "y",
    Vowel(Rounded, CloseMid, Central) -> "oo",
    Vowel(Unrounded, CloseMid, Back) -> "u",
    Vowel(Rounded, CloseMid, Back) -> "u",
    // Mid
    Vowel(Unrounded, Mid, Central) -> "u",
    Vowel(Rounded, Mid, Central) -> "u",
    // Open-mid
    Vowel(Unrounded, OpenMid, Front) -> "e",
    Vowel(Rounded, OpenMid, Front) -> "e",
    Vowel(Unrounded, OpenMid, Central) -> "u",
    Vowel(Rounded, OpenMid, Central) -> "o",
    Vowel(Unrounded, OpenMid, Back) -> "u",
    Vowel(Rounded, OpenMid, Back) -> "o",
    // Near-open
    Vowel(Unrounded, NearOpen, Front) -> "a",
    Vowel(Unrounded, NearOpen, Central) -> "e",
    Vowel(Rounded, NearOpen, Central) -> "e",
    // Open
    Vowel(Unrounded, Open, Front) -> "a",
    Vowel(Rounded, Open, Front) -> "o",
    Vowel(Unrounded, Open, Back) -> "a",
    Vowel(Rounded, Open, Back) -> "o"
  )

  trait Instances {
    /**
     * The table's keys are the candidate list, and get supplies the spelling, which is always Some
     * for any key taken from that list. The distance instance is passed explicitly rather than
     * found implicitly.
     */
    implicit val enUSHasTransliterablePulmonic: Transliterable[Pulmonic] =
      Transliterable.fromClosestIn(pulmonicsMap.keys.toSeq)(pulmonicsMap.get)(Pulmonic.instances.pulmonicHasEuclideanDistance)
    implicit val enUSHasTransliterableVowel: Transliterable[Vowel] =
      Transliterable.fromClosestIn(vowelsMap.keys.toSeq)(vowelsMap.get)(Vowel.instances.vowelHasEuclideanDistance)
    implicit val enUSHasTransliterablePhone: Transliterable[Phone] =
      Transliterable.phone
    /**
     * Tones are handled by Transliterable.ignore.
     */
    implicit val enUSHasTransliterableTone: Transliterable[Tone] =
      Transliterable.ignore
    /**
     * A syllable is transliterated by folding over its phones list.
     */
    implicit val enUSHasTransliterableSyllable: Transliterable[Syllable] =
      Transliterable.fromFold((x: Syllable) => x.phones)
  }

  /**
   * Importing AmericanEnglish.instances._ brings every implicit above into scope, and the trait
   * lets other objects mix in the same instances.
   */
  object instances extends Instances
}
