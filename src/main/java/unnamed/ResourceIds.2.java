package unnamed;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class LayoutIds {
        /**
         * Not final, so it can be reassigned at runtime; readers see the current value.
         */
        public static int layoutResId = R.layout.activity_self_test;

        private LayoutIds() {
        }
    }
}
