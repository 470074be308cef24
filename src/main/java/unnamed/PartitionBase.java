/*
 * Empty abstract root type that PartitionDefs and PartitionGroup extend.
 */
package unnamed;

public abstract class PartitionBase
{
}
