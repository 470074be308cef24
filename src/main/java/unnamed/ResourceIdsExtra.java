package unnamed;

/**
 * Raw (Lottie) resource ids of the extra-connection and reconnection routes. Each id points at the animation the main
 * connection route shows in the same place (head animations, bonding, practice).
 */
public final class ResourceIdsExtra {
  private ResourceIdsExtra() {}

  public static final class Items {
    public static int itemOne = R.raw.home_head;

    public static int itemTwo = R.raw.bonding_head;

    public static int itemThree = R.raw.bonded_me_head;

    public static int itemFour = R.raw.connected_head;

    public static int itemSix = R.raw.bonded_me;

    public static int itemSeven = R.raw.bonded_them;

    public static int itemEight = R.raw.connected;

    public static int itemNine = R.raw.bonding;

    private Items() {}
  }

  public static final class raw {
    public static int itemOne = R.raw.home_head;

    public static int itemTwo = R.raw.bonding_head;

    public static int itemThree = R.raw.bonded_me_head;

    public static int itemFour = R.raw.connected_head;

    public static int itemFive = R.raw.bonding;

    private raw() {}
  }
}
