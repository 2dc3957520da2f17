package welmeno

/**
  * The straight-line distance between two values placed as points in a space.
  */
trait EuclideanDistance[A] {
  def distance(a: A, b: A): Double
}

object EuclideanDistance {
  /**
   * The distance between the points that `coordinates` gives: the square root of the sum of the
   * squared differences, coordinate by coordinate.
   */
  def fromCoordinates[A](coordinates: A => Seq[Int]): EuclideanDistance[A] = (a: A, b: A) =>
    math.sqrt(coordinates(a).zip(coordinates(b)).map { case (x, y) => math.pow(x - y, 2) }.sum)
}
