package unnamed;

public final class ResourceIds {
    private ResourceIds() {}

    public static final class SingleIds {
        private SingleIds() {}

        public static int menuItemId = 2131230963;
    }

    public static final class ColorIds {
        private ColorIds() {}

        public static int colorPrimary = 2131755009;

        public static int colorAccent = 2131755010;

        public static int colorSecondary = 2131755011;

        public static int colorBackground = 2131755012;
    }

    public static final class StyleIds {
        private StyleIds() {}

        public static int textAppearanceTitle = 2131820772;

        public static int textAppearanceBody = 2131820774;

        public static int textAppearanceCaption = 2131820775;
    }
}
