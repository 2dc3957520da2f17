/**
 * Bundles AllInstances and AllSyntax into one importable object, and also offers each alone.
 */
package object welmeno {
  object Welmeno extends AllInstances with AllSyntax
  object instances extends AllInstances
  object syntax extends AllSyntax
}
