/*
 * Defines a fixed set of Indicator constants and three static id checks. Each constant is built
 * once, when the class is initialized, by chaining Indicator.Builder setters and ending with
 * build(). The id checks take a plain int and compare it against fixed values. They read none of
 * the Indicator constants, so callers must supply the ids themselves. The class is abstract and
 * has no instance members, so everything in it is used statically.
 */
package unnamed;

/**
 * 分区定义集合
 */
public abstract class PartitionDefs extends PartitionBase
{

    /**
     * systemConfig and bootPatch are the only definitions here that pass true to withCount.
     * systemConfig uses -1 as its fourth builder argument, as both backup definitions do.
     */
    public static final Indicator systemConfig = new Indicator.Builder(1, "System Config", "", -1,
            0x0100, false)
            .visible(true)
            .countable(true)
            .reversed(false)
            .withCount(true, 1)
            .build();
    /**
     * bootPatch is the only definition that calls countable(false) and reversed(true). Every other
     * definition that sets these uses countable(true) and reversed(false).
     */
    public static final Indicator bootPatch = new Indicator.Builder(14, "Boot Patch", "", 0x379F, 0x0A01,
            false)
            .visible(true)
            .countable(false)
            .reversed(true)
            .withCount(true, 3)
            .build();
    /**
     * platformExt, lowStackExt, upperStack and voicePromptData form a run in declaration order:
     * their fourth arguments go from 0x27a1 to 0x27a4, and their fifth from 0x0205 to 0x0208.
     */
    public static final Indicator platformExt = new Indicator.Builder(17, "Platform Ext", "", 0x27a1, 0x0205, false)
            .visible(true)
            .countable(true)
            .reversed(false)
            .withCount(false, 3)
            .build();
    public static final Indicator lowStackExt = new Indicator.Builder(18, "Low Stack Ext", "", 0x27a2, 0x0206, false)
            .visible(true)
            .countable(true)
            .reversed(false)
            .withCount(false, 1)
            .build();
    public static final Indicator upperStack = new Indicator.Builder(19, "Upper stack", "", 0x27a3, 0x0207, false)
            .visible(true)
            .countable(true)
            .reversed(false)
            .withCount(false, 3)
            .build();
    public static final Indicator voicePromptData = new Indicator.Builder(24, "Voice Prompt Data", "", 0x27a4, 0x0208, false)
            .visible(true)
            .countable(true)
            .reversed(false)
            .withCount(false, 2)
            .build();
    /**
     * The backup definitions call visible(false) but never countable or reversed, so those
     * settings keep whatever the builder starts with. Their fifth arguments are 0x0B00 and 0x0B01.
     */
    public static final Indicator backupData1 = new Indicator.Builder(15, "Backup Data 1", "", -1,
            0x0B00, false)
            .visible(false)
            .withCount(false, 1)
            .build();
    public static final Indicator backupData2 = new Indicator.Builder(16, "Backup Data 2", "", -1,
            0x0B01, false)
            .visible(false)
            .withCount(false, 1)
            .build();

    /*****************************
     * 常规用户区
     ****************************/
    public static final Indicator userData1 = new Indicator.Builder(25, "User Data 1", "", 0xFFFE, 0xf001, false)
            .visible(true)
            .countable(true)
            .reversed(false)
            .withCount(false, 1)
            .build();
    /**
     * userData1 to userData8 all use first argument 25 and identical settings. Per definition, the
     * fourth argument steps down by one from 0xFFFE to 0xFFF7, and the fifth steps up by one from
     * 0xf001 to 0xf008.
     */
    public static final Indicator userData2 = new Indicator.Builder(25, "User Data 2", "", 0xFFFD, 0xf002, false)
            .visible(true)
            .countable(true)
            .reversed(false)
            .withCount(false, 1)
            .build();
    public static final Indicator userData3 = new Indicator.Builder(25, "User Data 3", "", 0xFFFC, 0xf003, false)
            .visible(true)
            .countable(true)
            .reversed(false)
            .withCount(false, 1)
            .build();
    public static final Indicator userData4 = new Indicator.Builder(25, "User Data 4", "", 0xFFFB, 0xf004, false)
            .visible(true)
            .countable(true)
            .reversed(false)
            .withCount(false, 1)
            .build();
    public static final Indicator userData5 = new Indicator.Builder(25, "User Data 5", "", 0xFFFA, 0xf005, false)
            .visible(true)
            .countable(true)
            .reversed(false)
            .withCount(false, 1)
            .build();
    public static final Indicator userData6 = new Indicator.Builder(25, "User Data 6", "", 0xFFF9, 0xf006, false)
            .visible(true)
            .countable(true)
            .reversed(false)
            .withCount(false, 1)
            .build();
    public static final Indicator userData7 = new Indicator.Builder(25, "User Data 7", "", 0xFFF8, 0xf007, false)
            .visible(true)
            .countable(true)
            .reversed(false)
            .withCount(false, 1)
            .build();
    public static final Indicator userData8 = new Indicator.Builder(25, "User Data 8", "", 0xFFF7, 0xf008, false)
            .visible(true)
            .countable(true)
            .reversed(false)
            .withCount(false, 1)
            .build();


    /**
     * 判断是否是自定义分区
     * 需要范围： 0xFFFE -> 0xFFF7
     * 
     * @param partitionId 分区id
     * @return true 表示是自定义分区
     */
    public static boolean isUserData(int partitionId)
    {
        // Each ternary reduces to one constant before the comparison. For example, 65533 <= 65532
        // is false, so the second term uses 65533, and 65530 > 65529 is true, so the fifth uses
        // 65530. The eight terms come out as 65534 down to 65527, which is 0xFFFE to 0xFFF7 with
        // no gaps or repeats, the same values passed by userData1 to userData8.
        if (partitionId == Integer.parseInt("65534")
                || partitionId == Integer.parseInt(Integer.parseInt("65533") <= Integer.parseInt("65532") ?
                "65532" :
                "65533")
                || partitionId == Integer.parseInt(Integer.parseInt("65532") <= Integer.parseInt("65531") ?
                "65531" :
                "65532")
                || partitionId == Integer.parseInt(Integer.parseInt("65531") <= Integer.parseInt("65530") ?
                "65530" :
                "65531")
                || partitionId == Integer.parseInt(Integer.parseInt("65530") > Integer.parseInt("65529") ?
                "65530" :
                "65529")
                || partitionId == Integer.parseInt(Integer.parseInt("65529") <= Integer.parseInt("65530") ?
                "65529" :
                "65530")
                || partitionId == Integer.parseInt(
                Integer.parseInt("65528") <= Integer.parseInt("65529") ? "65528" : "65529")
                || partitionId == Integer.parseInt(
                Integer.parseInt("65527") <= Integer.parseInt("65528") ? "65527" : "65528"))
        {
            // This is true because 1 > 0; the fallback below is false by the same comparison
            // reversed.
            return Integer.parseInt("1") > Integer.parseInt("0");
        }
        return Integer.parseInt("0") > Integer.parseInt("1");
    }

    /**
     * 判断是否是自定义扩展分区
     * 需要范围： 0x2794 -> 0x279B
     *
     * @param partitionId 分区id
     * @return true 表示是自定义分区
     */
    public static boolean isExtPartition(int partitionId)
    {
        // The literals 10132 to 10139 are 0x2794 to 0x279B in decimal, so any other value,
        // including negatives, reaches the false return.
        if (partitionId == 10132 || partitionId == 10133 || partitionId == 10134 || partitionId == 10135
                || partitionId == 10136 || partitionId == 10137 || partitionId == 10138 || partitionId == 10139)
        {
            return Integer.parseInt("1") > Integer.parseInt("0");
        }
        return Integer.parseInt("0") > Integer.parseInt("1");
    }

    /**
     * 严格的分区编号可以通过判断此code的值,来决定分区的归属类型.
     *
     * @param id 分区id
     * @return true 基础分区
     */
    public static boolean isBasicCode(int id)
    {
        // The four ternaries resolve to 5, 4, 3 and 2 (5 > 4 picks 5, 3 <= 4 picks 3, and so on),
        // so ids 2 to 5 return true here.
        if (id == Integer.parseInt(
                Integer.parseInt("5") > Integer.parseInt("4") ? "5" : "4") || id == Integer.parseInt(Integer.parseInt(
                "4") > Integer.parseInt("3") ? "4" : "3") || id == Integer.parseInt(
                Integer.parseInt("3") <= Integer.parseInt("4") ? "3" : "4") || id == Integer.parseInt(
                Integer.parseInt("2") > Integer.parseInt("1") ? "2" : "1"))
        {
            return Integer.parseInt(
                    Integer.parseInt("1") > Integer.parseInt("0") ? "1" : "0") > Integer.parseInt("0");
        }
        if (id == 7)
        {
            return Integer.parseInt("1") > Integer.parseInt("0");
        }
        // Together with the id 7 check above, the method returns true for ids 2 through 7 and
        // false for every other value, including 0, 1 and negatives.
        return id == 6 && Integer.parseInt(
                Integer.parseInt("1") > Integer.parseInt("0") ? "1" : "0") > Integer.parseInt("0");
    }

}
