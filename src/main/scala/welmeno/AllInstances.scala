package welmeno

import welmeno.data.{Pulmonic, Vowel}

/**
  * The instances of the data types, gathered for one import.
  */
trait AllInstances extends Pulmonic.Instances with Vowel.Instances
