package welmeno.data

import welmeno.EuclideanDistance

sealed trait Roundedness
case object Unrounded extends Roundedness
case object Rounded extends Roundedness

sealed trait Height
case object Close extends Height
case object NearClose extends Height
case object CloseMid extends Height
case object Mid extends Height
case object OpenMid extends Height
case object NearOpen extends Height
case object Open extends Height

sealed trait Backness
case object Front extends Backness
case object NearFront extends Backness
case object Central extends Backness
case object NearBack extends Backness
case object Back extends Backness

/**
  * A vowel, placed in the IPA chart by its roundedness, height and backness.
  */
case class Vowel(roundedness: Roundedness, height: Height, backness: Backness) extends Phone

object Vowel {
  /**
   * Each feature's values in chart order: a value's index is its coordinate for the distance.
   */
  private val roundednesses = Seq(Unrounded, Rounded)
  private val heights = Seq(Close, NearClose, CloseMid, Mid, OpenMid, NearOpen, Open)
  private val backnesses = Seq(Front, NearFront, Central, NearBack, Back)

  trait Instances {
    implicit val vowelHasEuclideanDistance: EuclideanDistance[Vowel] =
      EuclideanDistance.fromCoordinates((x: Vowel) =>
        Seq(roundednesses.indexOf(x.roundedness), heights.indexOf(x.height), backnesses.indexOf(x.backness)))
  }

  object instances extends Instances
}
