/*
 * Holds fixed int resource ids in a nested holder; neither class can be instantiated.
 */
package unnamed;

public final class Resources
{
    private Resources()
    {
    }

    public static final class ResourceIds
    {
        /**
         * These fields are static but not final, so any code can reassign them at run time.
         */
        public static int id0x7f08007d = 2131230845;
        public static int id0x7f0800cc = 2131230924;
        public static int id0x7f0800d7 = 2131230935;
        public static int id0x7f0800d8 = 2131230936;
        public static int id0x7f0800d9 = 2131230937;
        private ResourceIds()
        {
        }
    }
}
