/*
 * Empty abstract subtype of PartitionBase, extended in turn by PartitionLeaf.
 */
package unnamed;

public abstract class PartitionGroup extends PartitionBase
{
}
