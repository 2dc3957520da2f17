/*
 * Defines the features of a pulmonic consonant as closed sets of case objects, and measures the
 * distance between two consonants as a point in a space. Each feature value's index in a fixed
 * chart-order list becomes one coordinate, and the three coordinates feed
 * EuclideanDistance.fromCoordinates. The instance is reached through Pulmonic.instances or through
 * AllInstances.
 */
package welmeno.data

import welmeno.EuclideanDistance

sealed trait Voicing
case object Voiceless extends Voicing
case object Voiced extends Voicing

sealed trait Place
case object Bilabial extends Place
case object LabioDental extends Place
case object Dental extends Place
case object Alveolar extends Place
case object PostAlveolar extends Place
case object Retroflex extends Place
case object Palatal extends Place
case object Velar extends Place
case object Uvular extends Place
case object Pharyngeal extends Place
case object Glottal extends Place

sealed trait Manner
case object Plosive extends Manner
case object Nasal extends Manner
case object Trill extends Manner
case object TapOrFlap extends Manner
case object Fricative extends Manner
case object LateralFricative extends Manner
case object Approximant extends Manner
case object LateralApproximant extends Manner

/**
  * A pulmonic consonant, placed in the IPA chart by its voicing, place and manner.
  */
case class Pulmonic(voicing: Voicing, place: Place, manner: Manner) extends Phone

object Pulmonic {
  /**
   * Each feature's values in chart order: a value's index is its coordinate for the distance.
   */
  private val voicings = Seq(Voiceless, Voiced)
  /**
   * Every case object of each sealed trait appears exactly once, so indexOf never returns -1; a
   * new case object must be added to its list here as well.
   */
  private val places = Seq(Bilabial, LabioDental, Dental, Alveolar, PostAlveolar, Retroflex, Palatal, Velar, Uvular,
    Pharyngeal, Glottal)
  private val manners = Seq(Plosive, Nasal, Trill, TapOrFlap, Fricative, LateralFricative, Approximant,
    LateralApproximant)

  trait Instances {
    /**
     * Voiceless alveolar plosive (0, 3, 0) to voiced velar fricative (1, 7, 4) gives squared
     * differences 1, 16 and 16, so the distance is the square root of 33.
     */
    implicit val pulmonicHasEuclideanDistance: EuclideanDistance[Pulmonic] =
      EuclideanDistance.fromCoordinates((x: Pulmonic) =>
        Seq(voicings.indexOf(x.voicing), places.indexOf(x.place), manners.indexOf(x.manner)))
  }

  object instances extends Instances
}
