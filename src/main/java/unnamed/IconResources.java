/*
 * Holds three integer icon resource identifiers as mutable static fields in a class that cannot be
 * instantiated.
 */
package unnamed;

public final class IconResources {
    private IconResources() {}

    public static final class IconIds {
        public static int firstIconId = 2131231042;

        public static int secondIconId = 2131231043;

        public static int thirdIconId = 2131231044;

        private IconIds() {}
    }
}
