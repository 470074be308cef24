/*
 * Groups resource ids as public static int fields by resource type. Some fields read values from
 * the generated R class, and others hold literal integers that do not change when R is
 * regenerated. No field is final, so values are set at class initialization and any code can
 * reassign them for every reader.
 */
package unnamed;

public final class ResourceIds {
  private ResourceIds() {}

  /**
   * Single raw entry taken from R.
   */
  public static final class raw {
    public static int loading_bar = R.raw.loading_bar;

    private raw() {}
  }

  /**
   * Two literal values, one apart.
   */
  public static final class DimenIds {
    public static int dimenId1 = 2131099751;

    public static int dimenId2 = 2131099752;

    private DimenIds() {}
  }

  /**
   * Mixes literal values with R references. drawableId3 through drawableId20 run consecutively
   * from 2131231009 to 2131231026.
   */
  public static final class DrawableIds {
    public static int drawableId1 = 2131230849;

    public static int foreground = R.drawable.game_foreground;

    public static int drawableId2 = 2131230855;

    public static int drawableId3 = 2131231009;

    public static int drawableId4 = 2131231010;

    public static int drawableId5 = 2131231011;

    public static int drawableId6 = 2131231012;

    public static int drawableId7 = 2131231013;

    public static int drawableId8 = 2131231014;

    public static int drawableId9 = 2131231015;

    public static int drawableId10 = 2131231016;

    public static int drawableId11 = 2131231017;

    public static int drawableId12 = 2131231018;

    public static int drawableId13 = 2131231019;

    public static int drawableId14 = 2131231020;

    public static int drawableId15 = 2131231021;

    public static int drawableId16 = 2131231022;

    public static int drawableId17 = 2131231023;

    public static int drawableId18 = 2131231024;

    public static int drawableId19 = 2131231025;

    public static int drawableId20 = 2131231026;

    /**
     * From here, the literals are not in ascending order. drawableId31 holds the same value as
     * SingleIds.menuItemId, so editing one leaves the other unchanged.
     */
    public static int drawableId21 = 2131230802;

    public static int drawableId22 = 2131230812;

    public static int drawableId23 = 2131230813;

    public static int drawableId24 = 2131230856;

    public static int drawableId25 = 2131230908;

    public static int drawableId26 = 2131230930;

    public static int drawableId27 = 2131230931;

    public static int drawableId28 = 2131230950;

    public static int drawableId29 = 2131230951;

    public static int drawableId30 = 2131230952;

    public static int drawableId31 = 2131230963;

    public static int drawableId32 = 2131230975;

    public static int drawableId33 = 2131231029;

    public static int drawableId34 = 2131231030;

    public static int drawableId35 = 2131231031;

    public static int drawableId36 = 2131231032;

    public static int drawableId37 = 2131231033;

    public static int drawableId38 = 2131231034;

    /**
     * The fields from here on read R, so they follow any renumbering of the named drawables.
     */
    public static int rankImage1 = R.drawable.rank_image_1;

    public static int rankImage2 = R.drawable.rank_image_2;

    public static int rankImageDefault = R.drawable.rank_image_default;

    public static int profileImage1 = R.drawable.profile_image_1;

    public static int profileImage2 = R.drawable.profile_image_2;

    public static int profileImage3 = R.drawable.profile_image_3;

    public static int profileImage4 = R.drawable.profile_image_4;

    public static int profileImage5 = R.drawable.profile_image_5;

    public static int profileImage6 = R.drawable.profile_image_6;

    public static int profileImage7 = R.drawable.profile_image_7;

    public static int profileImage8 = R.drawable.profile_image_8;

    public static int profileImage9 = R.drawable.profile_image_9;

    public static int profileImage10 = R.drawable.profile_image_10;

    public static int profileImage11 = R.drawable.profile_image_11;

    public static int profileImage12 = R.drawable.profile_image_12;

    public static int profileImage13 = R.drawable.profile_image_13;

    public static int profileImage14 = R.drawable.profile_image_14;

    public static int profileImage15 = R.drawable.profile_image_15;

    public static int profileImage16 = R.drawable.profile_image_16;

    public static int profileImage17 = R.drawable.profile_image_17;

    public static int profileImage18 = R.drawable.profile_image_18;

    public static int profileImageDefault = R.drawable.profile_image_default;

    public static int userIcon = R.drawable.user_icon;

    public static int rankersBackground = R.drawable.rankers_background;

    public static int immunityIndexHelpImage = R.drawable.immunity_index_help_image;

    private DrawableIds() {}
  }

  /**
   * Eight consecutive literal values, 2131362195 to 2131362202.
   */
  public static final class ViewIds {
    public static int viewId1 = 2131362195;

    public static int viewId2 = 2131362196;

    public static int viewId3 = 2131362197;

    public static int viewId4 = 2131362198;

    public static int viewId5 = 2131362199;

    public static int viewId6 = 2131362200;

    public static int viewId7 = 2131362201;

    public static int viewId8 = 2131362202;

    private ViewIds() {}
  }

  /**
   * Two consecutive literals plus one R reference.
   */
  public static final class LayoutIds {
    public static int layoutId1 = 2131558493;

    public static int layoutId2 = 2131558494;

    /** Not final, so it can be reassigned at runtime; readers see the current value (the camera preview). */
    public static int layoutResId = R.layout.activity_self_test;

    private LayoutIds() {}
  }

  /**
   * stringId1 to stringId6 are consecutive, from 2131755013 to 2131755018, and stringId7 jumps to
   * 2131755025.
   */
  public static final class StringIds {
    public static int stringId1 = 2131755013;

    public static int stringId2 = 2131755014;

    public static int stringId3 = 2131755015;

    public static int stringId4 = 2131755016;

    public static int stringId5 = 2131755017;

    public static int stringId6 = 2131755018;

    public static int stringId7 = 2131755025;

    private StringIds() {}
  }

  /**
   * The values are not in declaration order; styleId1 is the largest.
   */
  public static final class StyleIds {
    public static int styleId1 = 2131820783;

    public static int textAppearanceTitle = 2131820772;

    public static int textAppearanceBody = 2131820774;

    public static int textAppearanceCaption = 2131820775;

    private StyleIds() {}
  }

  /**
   * menuItemId repeats the value of DrawableIds.drawableId31.
   */
  public static final class SingleIds {
    private SingleIds() {}

    public static int menuItemId = 2131230963;
  }

  /**
   * Literal values 2131755009 to 2131755012 sit directly below StringIds.stringId1 (2131755013);
   * nothing here ties them to R color entries.
   */
  public static final class ColorIds {
    private ColorIds() {}

    public static int colorPrimary = 2131755009;

    public static int colorAccent = 2131755010;

    public static int colorSecondary = 2131755011;

    public static int colorBackground = 2131755012;
  }
}
