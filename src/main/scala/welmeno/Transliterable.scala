package welmeno

import cats.Foldable

import welmeno.data.{Phone, Pulmonic, Vowel}

/**
  * A type class for values that can be written out in some script.
  */
trait Transliterable[A] {
  def transliterate(a: A): String
}

object Transliterable {
  def from[A](f: A => String): Transliterable[A] = (a: A) => f(a)

  /**
   * The looked-up text, or `default` where the lookup gives None.
   */
  def fromOption[A](lookup: A => Option[String], default: String): Transliterable[A] =
    from(a => lookup(a).getOrElse(default))

  /**
   * The transliterations of the elements that `f` gives, concatenated in the fold's order.
   */
  def fromFold[A, F[_], B](f: A => F[B])(implicit F: Foldable[F], t: Transliterable[B]): Transliterable[A] =
    from(a => F.foldLeft(f(a), "")(_ ++ t.transliterate(_)))

  /**
   * The lookup of the candidate nearest the input; of candidates at equal distance, the first in
   * the candidates' order wins.
   */
  def fromClosestIn[A](candidates: Seq[A])(lookup: A => Option[String])
                      (implicit distance: EuclideanDistance[A]): Transliterable[A] =
    fromOption(a => lookup(candidates.minBy(distance.distance(a, _))), "")

  /**
   * A phone written with the Pulmonic or Vowel instance in implicit scope.
   */
  def phone(implicit pulmonic: Transliterable[Pulmonic], vowel: Transliterable[Vowel]): Transliterable[Phone] =
    from {
      case x: Pulmonic => pulmonic.transliterate(x)
      case x: Vowel => vowel.transliterate(x)
    }

  def ignore[A]: Transliterable[A] = from(_ => "")
}
