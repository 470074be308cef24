/*
 * Empty abstract subtype of PartitionGroup that adds no members.
 */
package unnamed;

public abstract class PartitionLeaf extends PartitionGroup
{
}
