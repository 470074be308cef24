/*
 * Gathers layout and view ids from the generated R class under the names other code refers to.
 * Each field only copies an R value, so renaming a resource means updating it here too.
 */
package unnamed;

// View and layout ids under the names the view bindings use (an alias of the generated R).
public final class AppIds {
    /**
     * Holds only constants; the private constructor keeps it from being created.
     */
    private AppIds() {}

    /**
     * layoutId points at pedometer_layout and mainLayout at p9_main_layout.
     */
    public static final class LayoutIds {
        public static final int layoutId = R.layout.pedometer_layout;
        public static final int mainLayout = R.layout.p9_main_layout;
    }

    /**
     * View ids. The numbered labels map one to one by number, so label5Id is R.id.label5, up to
     * label17Id.
     */
    public static final class Ids {
        public static final int actionButtonId = R.id.actionButton;
        public static final int iconImageId = R.id.iconImage;
        public static final int titleTextId = R.id.titleText;
        public static final int headerLayoutId = R.id.headerLayout;
        public static final int contentLayoutId = R.id.contentLayout;
        public static final int label1Id = R.id.label1;
        public static final int label2Id = R.id.label2;
        public static final int label3Id = R.id.label3;
        public static final int label4Id = R.id.label4;
        public static final int label5Id = R.id.label5;
        public static final int label6Id = R.id.label6;
        public static final int label7Id = R.id.label7;
        public static final int label8Id = R.id.label8;
        public static final int label9Id = R.id.label9;
        public static final int label10Id = R.id.label10;
        public static final int label11Id = R.id.label11;
        public static final int label12Id = R.id.label12;
        public static final int label13Id = R.id.label13;
        public static final int label14Id = R.id.label14;
        public static final int label15Id = R.id.label15;
        public static final int label16Id = R.id.label16;
        public static final int label17Id = R.id.label17;
        /**
         * The last six fields alias the ids prefixed p9_ with the prefix dropped, so imageId is
         * R.id.p9_image.
         */
        public static final int imageId = R.id.p9_image;
        public static final int firstLayoutId = R.id.p9_first_layout;
        public static final int scrollId = R.id.p9_scroll;
        public static final int secondLayoutId = R.id.p9_second_layout;
        public static final int textId = R.id.p9_text;
        public static final int constraintId = R.id.p9_constraint;
    }
}
