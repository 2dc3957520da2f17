package welmeno

/**
  * Method syntax for the type classes: `a.transliterate` and `a.distance(b)`.
  */
trait AllSyntax {
  implicit class TransliterableOps[A](a: A) {
    def transliterate(implicit t: Transliterable[A]): String = t.transliterate(a)
  }

  implicit class EuclideanDistanceOps[A](a: A) {
    def distance(b: A)(implicit d: EuclideanDistance[A]): Double = d.distance(a, b)
  }
}
