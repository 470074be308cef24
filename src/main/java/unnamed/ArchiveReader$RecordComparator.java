/*
 * Orders ResourceSpec entries by ascending getSlot() using subtraction, so slots 3 and 7 give -4
 * and 3 sorts first; compare casts both Object arguments.
 */
package unnamed;

import java.util.Comparator;

public class ArchiveReader$RecordComparator implements Comparator {
    public final ArchiveReader this$0;

    public ArchiveReader$RecordComparator(ArchiveReader reader) {
        this.this$0 = reader;
    }

    public int compareEntries(ResourceSpec left, ResourceSpec right) {
        return left.getSlot() - right.getSlot();
    }

    @Override
    public int compare(Object left, Object right) {
        return compareEntries((ResourceSpec) left, (ResourceSpec) right);
    }
}
