/*
 * Converts phonetic values (phones, tones and whole syllables) into IPA text by looking each one
 * up in fixed tables. Two private, immutable maps hold the glyphs: one keyed by phone, covering
 * pulmonic consonants and vowels, and one keyed by tone. The Instances trait wraps each lookup in
 * a Transliterable through fromOption, with an empty-string fallback. The Syllable instance is
 * built on top of these by rendering the phones and the tone contour separately and joining them.
 * The maps are built once with the object and only read afterwards, so every instance shares the
 * same tables and no call order is required.
 */
package welmeno.xlit

import welmeno.data._
import welmeno.Transliterable
import welmeno.instances._

/**
 * Lookups match on key equality, so a phone renders only if a table entry has the same three
 * components. For example, Pulmonic(Voiced, Velar, Nasal) gives "ŋ". Some combinations have no
 * entry and therefore reach the fallback, such as a glottal nasal, a voiced pharyngeal plosive,
 * any velar trill or tap, and a near-open back vowel. Voicing is also lost in a few cases, because
 * the voiced and voiceless uvular trills both give "ʀ", and both velar lateral approximants give
 * "ʟ". For vowels, NearFront and NearBack appear only with NearClose height, so Vowel(Unrounded,
 * NearClose, Front) has no glyph.
 */
object IPA {
  /**
   * Several distinct phones share one glyph: dental and alveolar plosives both give "t", and
   * dental, alveolar and post-alveolar voiced nasals all give "n". The output cannot be mapped
   * back to a unique phone. Repeating a key here keeps only the last pair, with no error.
   */
  private val phoneMap = Map[Phone, String](
    Pulmonic(Voiceless, Bilabial, Plosive) -> "p",
    Pulmonic(Voiced, Bilabial, Plosive) -> "b",
    Pulmonic(Voiceless, LabioDental, Plosive) -> "p̪",
    Pulmonic(Voiced, LabioDental, Plosive) -> "b̪",
    Pulmonic(Voiceless, Dental, Plosive) -> "t",
    Pulmonic(Voiced, Dental, Plosive) -> "d",
    Pulmonic(Voiceless, Alveolar, Plosive) -> "t",
    Pulmonic(Voiced, Alveolar, Plosive) -> "d",
    Pulmonic(Voiceless, PostAlveolar, Plosive) -> "t̠",
    Pulmonic(Voiced, PostAlveolar, Plosive) -> "d̠",
    Pulmonic(Voiceless, Retroflex, Plosive) -> "ʈ",
    Pulmonic(Voiced, Retroflex, Plosive) -> "ɖ",
    Pulmonic(Voiceless, Palatal, Plosive) -> "c",
    Pulmonic(Voiced, Palatal, Plosive) -> "ɟ",
    Pulmonic(Voiceless, Velar, Plosive) -> "k",
    Pulmonic(Voiced, Velar, Plosive) -> "ɡ",
    Pulmonic(Voiceless, Uvular, Plosive) -> "q",
    Pulmonic(Voiced, Uvular, Plosive) -> "ɢ",
    Pulmonic(Voiceless, Pharyngeal, Plosive) -> "ʡ",
    Pulmonic(Voiceless, Glottal, Plosive) -> "ʔ",

    Pulmonic(Voiceless, Bilabial, Nasal) -> "m̥",
    Pulmonic(Voiced, Bilabial, Nasal) -> "m",
    Pulmonic(Voiceless, LabioDental, Nasal) -> "ɱ̥",
    Pulmonic(Voiced, LabioDental, Nasal) -> "ɱ",
    Pulmonic(Voiceless, Dental, Nasal) -> "n̥",
    Pulmonic(Voiced, Dental, Nasal) -> "n",
    Pulmonic(Voiceless, Alveolar, Nasal) -> "n̥",
    Pulmonic(Voiced, Alveolar, Nasal) -> "n",
    Pulmonic(Voiceless, PostAlveolar, Nasal) -> "n̥",
    Pulmonic(Voiced, PostAlveolar, Nasal) -> "n",
    Pulmonic(Voiceless, Retroflex, Nasal) -> "ɳ̊",
    Pulmonic(Voiced, Retroflex, Nasal) -> "ɳ",
    Pulmonic(Voiceless, Palatal, Nasal) -> "ɲ̊",
    Pulmonic(Voiced, Palatal, Nasal) -> "ɲ",
    Pulmonic(Voiceless, Velar, Nasal) -> "ŋ̊",
    Pulmonic(Voiced, Velar, Nasal) -> "ŋ",
    Pulmonic(Voiceless, Uvular, Nasal) -> "ɴ̊",
    Pulmonic(Voiced, Uvular, Nasal) -> "ɴ",

    Pulmonic(Voiceless, Bilabial, Trill) -> "ʙ̊",
    Pulmonic(Voiced, Bilabial, Trill) -> "ʙ",
    Pulmonic(Voiceless, LabioDental, Trill) -> "ʙ̪̊",
    Pulmonic(Voiced, LabioDental, Trill) -> "ʙ̪",
    Pulmonic(Voiceless, Dental, Trill) -> "r̊",
    Pulmonic(Voiced, Dental, Trill) -> "r",
    Pulmonic(Voiceless, Alveolar, Trill) -> "r̊",
    Pulmonic(Voiced, Alveolar, Trill) -> "r",
    Pulmonic(Voiceless, PostAlveolar, Trill) -> "r̊",
    Pulmonic(Voiced, PostAlveolar, Trill) -> "r",
    Pulmonic(Voiceless, Retroflex, Trill) -> "ɽ͡r̥",
    Pulmonic(Voiced, Retroflex, Trill) -> "ɽ͡r",
    Pulmonic(Voiceless, Palatal, Trill) -> "ɲ̊ʲ",
    Pulmonic(Voiced, Palatal, Trill) -> "ɲʲ",
    Pulmonic(Voiceless, Uvular, Trill) -> "ʀ",
    Pulmonic(Voiced, Uvular, Trill) -> "ʀ",
    Pulmonic(Voiceless, Pharyngeal, Trill) -> "ʜ",
    Pulmonic(Voiced, Pharyngeal, Trill) -> "ʢ",

    Pulmonic(Voiced, Bilabial, TapOrFlap) -> "ⱱ̟",
    Pulmonic(Voiceless, Bilabial, TapOrFlap) -> "ⱱ̟̊",
    Pulmonic(Voiceless, LabioDental, TapOrFlap) -> "ⱱ̥",
    Pulmonic(Voiced, LabioDental, TapOrFlap) -> "ⱱ",
    Pulmonic(Voiceless, Dental, TapOrFlap) -> "ɾ̥",
    Pulmonic(Voiced, Dental, TapOrFlap) -> "ɾ",
    Pulmonic(Voiceless, Alveolar, TapOrFlap) -> "ɾ̥",
    Pulmonic(Voiced, Alveolar, TapOrFlap) -> "ɾ",
    Pulmonic(Voiceless, PostAlveolar, TapOrFlap) -> "ɾ̥",
    Pulmonic(Voiced, PostAlveolar, TapOrFlap) -> "ɾ",
    Pulmonic(Voiceless, Retroflex, TapOrFlap) -> "ɽ̥",
    Pulmonic(Voiced, Retroflex, TapOrFlap) -> "ɽ",
    Pulmonic(Voiceless, Palatal, TapOrFlap) -> "ʎ̮̊",
    Pulmonic(Voiced, Palatal, TapOrFlap) -> "ʎ̮",
    Pulmonic(Voiceless, Uvular, TapOrFlap) -> "ɢ̥̆",
    Pulmonic(Voiced, Uvular, TapOrFlap) -> "ɢ̆",
    Pulmonic(Voiceless, Pharyngeal, TapOrFlap) -> "ʡ̮̊",
    Pulmonic(Voiced, Pharyngeal, TapOrFlap) -> "ʡ̮",

    Pulmonic(Voiceless, Bilabial, Fricative) -> "ɸ",
    Pulmonic(Voiced, Bilabial, Fricative) -> "β",
    Pulmonic(Voiceless, LabioDental, Fricative) -> "f",
    Pulmonic(Voiced, LabioDental, Fricative) -> "v",
    Pulmonic(Voiceless, Dental, Fricative) -> "θ",
    Pulmonic(Voiced, Dental, Fricative) -> "ð",
    Pulmonic(Voiceless, Alveolar, Fricative) -> "s",
    Pulmonic(Voiced, Alveolar, Fricative) -> "z",
    Pulmonic(Voiceless, PostAlveolar, Fricative) -> "ʃ",
    Pulmonic(Voiced, PostAlveolar, Fricative) -> "ʒ",
    Pulmonic(Voiceless, Retroflex, Fricative) -> "ʂ",
    Pulmonic(Voiced, Retroflex, Fricative) -> "ʐ",
    Pulmonic(Voiceless, Palatal, Fricative) -> "ç",
    Pulmonic(Voiced, Palatal, Fricative) -> "ʝ",
    Pulmonic(Voiceless, Velar, Fricative) -> "x",
    Pulmonic(Voiced, Velar, Fricative) -> "ɣ",
    Pulmonic(Voiceless, Uvular, Fricative) -> "χ",
    Pulmonic(Voiced, Uvular, Fricative) -> "ʁ",
    Pulmonic(Voiceless, Pharyngeal, Fricative) -> "ħ",
    Pulmonic(Voiced, Pharyngeal, Fricative) -> "ʕ",
    Pulmonic(Voiceless, Glottal, Fricative) -> "h",
    Pulmonic(Voiced, Glottal, Fricative) -> "ɦ",

    Pulmonic(Voiceless, Dental, LateralFricative) -> "ɬ",
    Pulmonic(Voiced, Dental, LateralFricative) -> "ɮ",
    Pulmonic(Voiceless, Alveolar, LateralFricative) -> "ɬ",
    Pulmonic(Voiced, Alveolar, LateralFricative) -> "ɮ",
    Pulmonic(Voiceless, PostAlveolar, LateralFricative) -> "ɬ",
    Pulmonic(Voiced, PostAlveolar, LateralFricative) -> "ɮ",
    Pulmonic(Voiceless, Retroflex, LateralFricative) -> "ꞎ",
    Pulmonic(Voiced, Retroflex, LateralFricative) -> "ɮ̢",
    Pulmonic(Voiceless, Palatal, LateralFricative) -> "ʎ˔̥",
    Pulmonic(Voiced, Palatal, LateralFricative) -> "ʎ˔",
    Pulmonic(Voiceless, Velar, LateralFricative) -> "ʟ̝̊",
    Pulmonic(Voiced, Velar, LateralFricative) -> "ʟ̝",
    Pulmonic(Voiceless, Uvular, LateralFricative) -> "ʀ̴̊",
    Pulmonic(Voiced, Uvular, LateralFricative) -> "ʀ̴",

    Pulmonic(Voiceless, Bilabial, Approximant) -> "β˔̊",
    Pulmonic(Voiced, Bilabial, Approximant) -> "β˔",
    Pulmonic(Voiceless, LabioDental, Approximant) -> "ʋ̊",
    Pulmonic(Voiced, LabioDental, Approximant) -> "ʋ",
    Pulmonic(Voiceless, Dental, Approximant) -> "ɹ̊",
    Pulmonic(Voiced, Dental, Approximant) -> "ɹ",
    Pulmonic(Voiceless, Alveolar, Approximant) -> "ɹ̊",
    Pulmonic(Voiced, Alveolar, Approximant) -> "ɹ",
    Pulmonic(Voiceless, PostAlveolar, Approximant) -> "ɹ̊",
    Pulmonic(Voiced, PostAlveolar, Approximant) -> "ɹ",
    Pulmonic(Voiceless, Retroflex, Approximant) -> "ɻ̊",
    Pulmonic(Voiced, Retroflex, Approximant) -> "ɻ",
    Pulmonic(Voiceless, Palatal, Approximant) -> "j̊",
    Pulmonic(Voiced, Palatal, Approximant) -> "j",
    Pulmonic(Voiceless, Velar, Approximant) -> "ɰ̊",
    Pulmonic(Voiced, Velar, Approximant) -> "ɰ",
    Pulmonic(Voiceless, Uvular, Approximant) -> "ʁ̞̊",
    Pulmonic(Voiced, Uvular, Approximant) -> "ʁ̞",
    Pulmonic(Voiceless, Pharyngeal, Approximant) -> "ʕ̝̊",
    Pulmonic(Voiced, Pharyngeal, Approximant) -> "ʕ̝",

    Pulmonic(Voiceless, Dental, LateralApproximant) -> "l̥",
    Pulmonic(Voiced, Dental, LateralApproximant) -> "l̪",
    Pulmonic(Voiceless, Alveolar, LateralApproximant) -> "l̥",
    Pulmonic(Voiced, Alveolar, LateralApproximant) -> "l",
    Pulmonic(Voiceless, PostAlveolar, LateralApproximant) -> "l̥",
    Pulmonic(Voiced, PostAlveolar, LateralApproximant) -> "l̠",
    Pulmonic(Voiceless, Retroflex, LateralApproximant) -> "ɭ̊",
    Pulmonic(Voiced, Retroflex, LateralApproximant) -> "ɭ",
    Pulmonic(Voiceless, Palatal, LateralApproximant) -> "ʎ̥",
    Pulmonic(Voiced, Palatal, LateralApproximant) -> "ʎ",
    Pulmonic(Voiceless, Velar, LateralApproximant) -> "ʟ",
    Pulmonic(Voiced, Velar, LateralApproximant) -> "ʟ",
    Pulmonic(Voiceless, Uvular, LateralApproximant) -> "ʟ̠",
    Pulmonic(Voiced, Uvular, LateralApproximant) -> "ʟ̠",

    Vowel(Unrounded, Close, Front) -> "i",
    Vowel(Rounded, Close, Front) -> "y",
    Vowel(Unrounded, Close, Central) -> "ɨ",
    Vowel(Rounded, Close, Central) -> "ʉ",
    Vowel(Unrounded, Close, Back) -> "ɯ",
    Vowel(Rounded, Close, Back) -> "u",
    Vowel(Unrounded, NearClose, NearFront) -> "ɪ",
    Vowel(Rounded, NearClose, NearFront) -> "ʏ",
    Vowel(Unrounded, NearClose, Central) -> "ɪ̈",
    Vowel(Rounded, NearClose, Central) -> "ʏ̈",
    Vowel(Unrounded, NearClose, NearBack) -> "ɯ̽",
    Vowel(Rounded, NearClose, NearBack) -> "ʊ",
    Vowel(Unrounded, CloseMid, Front) -> "e",
    Vowel(Rounded, CloseMid, Front) -> "ø",
    Vowel(Unrounded, CloseMid, Central) -> "ɘ",
    Vowel(Rounded, CloseMid, Central) -> "ɵ",
    Vowel(Unrounded, CloseMid, Back) -> "ɤ",
    Vowel(Rounded, CloseMid, Back) -> "o",
    Vowel(Unrounded, Mid, Front) -> "e̞",
    Vowel(Rounded, Mid, Front) -> "ø̞",
    Vowel(Unrounded, Mid, Central) -> "ə",
    Vowel(Rounded, Mid, Central) -> "ə̹",
    Vowel(Unrounded, Mid, Back) -> "ɤ̞",
    Vowel(Rounded, Mid, Back) -> "o̞",
    Vowel(Unrounded, OpenMid, Front) -> "ɛ",
    Vowel(Rounded, OpenMid, Front) -> "œ",
    Vowel(Unrounded, OpenMid, Central) -> "ɜ",
    Vowel(Rounded, OpenMid, Central) -> "ɞ",
    Vowel(Unrounded, OpenMid, Back) -> "ʌ",
    Vowel(Rounded, OpenMid, Back) -> "ɔ",
    Vowel(Unrounded, NearOpen, Front) -> "æ",
    Vowel(Rounded, NearOpen, Front) -> "œ̞",
    Vowel(Unrounded, NearOpen, Central) -> "ɐ",
    Vowel(Rounded, NearOpen, Central) -> "ɜ̞",
    Vowel(Unrounded, Open, Front) -> "a",
    Vowel(Rounded, Open, Front) -> "ɶ",
    Vowel(Unrounded, Open, Central) -> "ä",
    Vowel(Rounded, Open, Central) -> "ɒ̈",
    Vowel(Unrounded, Open, Back) -> "ɑ",
    Vowel(Rounded, Open, Back) -> "ɒ"
  )

  /**
   * Each tone is a single Chao tone letter, so a contour is just these letters placed one after
   * another.
   */
  private val toneMap = Map[Tone, String](
    ExtraHighTone -> "˥",
    HighTone -> "˦",
    MidTone -> "˧",
    LowTone -> "˨",
    ExtraLowTone -> "˩"
  )

  /**
   * These instances live in a trait so that other objects can mix them in, and IPA.instances gives
   * a ready-made import.
   */
  trait Instances {
    import Transliterable.fromOption

    /**
     * A phone missing from phoneMap reaches fromOption as None, and "" is the fallback passed for
     * that case.
     */
    implicit val ipaHasTransliterablePhone: Transliterable[Phone] = fromOption(phoneMap.get, "")
    /**
     * Only these five tones have glyphs; any other Tone value yields None from toneMap.get.
     */
    implicit val ipaHasTransliterableTone: Transliterable[Tone] = fromOption(toneMap.get, "")

    // A syllable is its phones followed by its tone contour.
    implicit val ipaHasTransliterableSyllable: Transliterable[Syllable] = Transliterable.from { (x: Syllable) =>
      // A new fold-based Transliterable is built on every call, and this one covers only the
      // phones.
      val phones = Transliterable.fromFold((y: Syllable) => y.phones).transliterate(x)
      // This is built the same way as the phone text above, but from the syllable's contour field.
      // Both computations read the same input x and share no state. Swapping these two lines would
      // therefore leave the output unchanged, because only the order of the concatenation below
      // decides where the tone letters appear. Because tone letters are appended with no
      // separator, a syllable without phones gives bare tone letters, and one without a contour
      // gives just its phone glyphs.
      val contour = Transliterable.fromFold((y: Syllable) => y.contour).transliterate(x)
      // The contour text always comes after the phone text. For example, if the phones give "ta"
      // and the contour gives "˦˨", the result is "ta˦˨".
      phones ++ contour
    }
  }

  /**
   * Importing IPA.instances._ brings all three implicits into scope at once.
   */
  object instances extends Instances
}
