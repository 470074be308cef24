/*
 * Empty abstract base that Record extends; it declares no members, so it adds no state or
 * behaviour.
 */
package unnamed;

public abstract class RecordBase {
}
