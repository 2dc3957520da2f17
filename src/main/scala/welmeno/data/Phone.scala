package welmeno.data

/**
  * A speech sound: a pulmonic consonant or a vowel.
  */
trait Phone
