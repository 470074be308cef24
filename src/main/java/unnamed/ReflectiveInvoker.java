/*
 * Routes calls to Java and Android library methods through one integer-keyed switch. A caller
 * passes a receiver, a routing constant and an argument array; invoke casts the receiver and the
 * arguments to the types the chosen case needs, makes the call and returns the result as an
 * Object. Void calls and unmatched constants both return null. The named int constants give case
 * labels under many aliases, several sharing one value, while the parsed codeConstant fields are
 * never read in this class. The call, dispatch and invokeMethod overloads forward to invoke, so a
 * constant does the same thing through any of them; invokeFallback makes no call.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Message;
import android.os.ParcelUuid;
import android.os.RemoteCallbackList;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;

public class ReflectiveInvoker {

    // Integer constants parsed from encoded strings when the class loads.
    public static final int codeConstant1 = Integer.parseInt(StringDecoder.decode(-1895826152, -46027407, new byte[]{}, false));
    /**
     * Each of these initializers runs once, in declaration order, when the class initializes. If a
     * decoded string is not a plain decimal int, Integer.parseInt throws NumberFormatException,
     * class initialization fails with ExceptionInInitializerError, and later uses of
     * ReflectiveInvoker, invoke included, fail with NoClassDefFoundError. Because each value comes
     * from a method call, none is a constant expression, so none can be a case label in invoke.
     */
    public static final int codeConstant2 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -159148691, 2062374046, 612325529, -2008048689, false));
    public static final int codeConstant3 = Integer.parseInt(StringDecoder.decode(-1710473069, 848654854, new byte[]{}, false));
    public static final int codeConstant4 = Integer.parseInt(StringDecoder.decode(-1333610237, -416484136, -838400581, new byte[]{}, false));
    public static final int codeConstant5 = Integer.parseInt(StringDecoder.decode(-403253073, 522889580, new byte[]{}, false));
    public static final int codeConstant6 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1422987347, -1966235668, -1344186828, false));
    public static final int codeConstant7 = Integer.parseInt(StringDecoder.decode(-875697269, new byte[]{}, 499531638, false));
    public static final int codeConstant8 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -665536042, -1192258408, false));
    public static final int codeConstant9 = Integer.parseInt(StringDecoder.decode(-1487333432, 1356278832, -1532936154, 1141214906, new byte[]{}, false));
    public static final int codeConstant10 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1730963868, 1695195259, 896205017, false));
    public static final int codeConstant11 = Integer.parseInt(StringDecoder.decode(664176565, -347884394, new byte[]{}, 2113918623, false));
    public static final int codeConstant12 = Integer.parseInt(StringDecoder.decode(-360494362, 1491457828, -1901111726, 1858099066, new byte[]{}, false));
    public static final int codeConstant13 = Integer.parseInt(StringDecoder.decode(-749693267, -948627776, new byte[]{}, false));
    public static final int codeConstant14 = Integer.parseInt(StringDecoder.decode(-650179475, 1568311301, 1123819708, 1479286577, new byte[]{}, false));
    public static final int codeConstant15 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -2131968691, -203743559, false));
    public static final int codeConstant16 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1325034336, 1921107661, 1783536590, 1220116824, false));
    public static final int codeConstant17 = Integer.parseInt(StringDecoder.decode(-310967087, 1667022068, -55530495, new byte[]{}, false));
    public static final int codeConstant18 = Integer.parseInt(StringDecoder.decode(297312466, 953279119, new byte[]{}, -1365776430, false));
    public static final int codeConstant19 = Integer.parseInt(StringDecoder.decode(-44256110, 1503544105, 1928584008, new byte[]{}, -63240438, false));
    public static final int codeConstant20 = Integer.parseInt(StringDecoder.decode(1068915172, -1009656982, 847295073, new byte[]{}, false));
    public static final int codeConstant21 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 212257240, 63582476, -408832407, -1813107279, false));
    public static final int codeConstant22 = Integer.parseInt(StringDecoder.decode(1756886238, -629209612, -968660085, 1165291746, new byte[]{}, false));
    public static final int codeConstant23 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 870199025, -1521013306, false));
    public static final int codeConstant24 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 37947453, 1776331007, 1998004573, 2052743048, false));
    public static final int codeConstant25 = Integer.parseInt(StringDecoder.decode(370057150, new byte[]{}, 2054243038, 2031423017, -1254630963, false));
    public static final int codeConstant26 = Integer.parseInt(StringDecoder.decode(1883943891, -2138414070, -1661447802, new byte[]{}, -2147388639, false));
    public static final int codeConstant27 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268722706, -695040351, -2105948805, -1555995479, false));
    public static final int codeConstant28 = Integer.parseInt(StringDecoder.decode(-257745056, -958707281, new byte[]{}, 219290623, false));
    public static final int codeConstant29 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -161409667, -130617952, 2106225098, false));
    public static final int codeConstant30 = Integer.parseInt(StringDecoder.decode(76004885, 1417316313, new byte[]{}, -1211499191, false));
    public static final int codeConstant31 = Integer.parseInt(StringDecoder.decode(-1699510561, new byte[]{}, -1406528440, false));
    public static final int codeConstant32 = Integer.parseInt(StringDecoder.decode(-1475724456, 151689457, new byte[]{}, 1746044002, -1472101027, false));
    public static final int codeConstant33 = Integer.parseInt(StringDecoder.decode(-1127901400, 1522193203, 2040111329, 434142377, new byte[]{}, false));
    public static final int codeConstant34 = Integer.parseInt(StringDecoder.decode(1842134066, 1509474099, -1820758844, 2019317047, new byte[]{}, false));
    public static final int codeConstant35 = Integer.parseInt(StringDecoder.decode(-574381692, new byte[]{}, -628177953, 676843032, false));
    public static final int codeConstant36 = Integer.parseInt(StringDecoder.decode(942530970, -2032576706, 1128468918, new byte[]{}, -1953160405, false));
    public static final int codeConstant37 = Integer.parseInt(StringDecoder.decode(-1249834845, new byte[]{}, -844692400, false));
    public static final int codeConstant38 = Integer.parseInt(StringDecoder.decode(1923574283, new byte[]{}, -1410381804, false));
    public static final int codeConstant39 = Integer.parseInt(StringDecoder.decode(1548977163, new byte[]{}, 73384929, -1075471289, false));
    public static final int codeConstant40 = Integer.parseInt(StringDecoder.decode(-918599253, 623001204, 573360950, new byte[]{}, -1504833072, false));
    public static final int codeConstant41 = Integer.parseInt(StringDecoder.decode(1658756326, new byte[]{}, 839710104, false));
    public static final int codeConstant42 = Integer.parseInt(StringDecoder.decode(-1305278810, 1225561913, -549691392, new byte[]{}, -794149709, false));
    public static final int codeConstant43 = Integer.parseInt(StringDecoder.decode(-823126229, -2086482797, new byte[]{}, -1908678023, 681486375, false));
    public static final int codeConstant44 = Integer.parseInt(StringDecoder.decode(-1735068964, new byte[]{}, -96344844, 241401172, 1235116580, false));
    public static final int codeConstant45 = Integer.parseInt(StringDecoder.decode(-1560816125, -1997635644, -812764975, -1004190709, new byte[]{}, false));
    public static final int codeConstant46 = Integer.parseInt(StringDecoder.decode(1057495039, 674355318, -1658738678, new byte[]{}, false));
    public static final int codeConstant47 = Integer.parseInt(StringDecoder.decode(1123495133, new byte[]{}, 455075371, -1414181476, -713845918, false));
    public static final int codeConstant48 = Integer.parseInt(StringDecoder.decode(-76434878, 1390721804, new byte[]{}, -1137338503, -300573529, false));
    public static final int codeConstant49 = Integer.parseInt(StringDecoder.decode(275507607, 579137452, 55672815, new byte[]{}, -727333390, false));
    public static final int codeConstant50 = Integer.parseInt(StringDecoder.decode(2035892462, 1807608308, new byte[]{}, -2047379775, false));
    public static final int codeConstant51 = Integer.parseInt(StringDecoder.decode(1318484259, new byte[]{}, 1144575015, false));
    public static final int codeConstant52 = Integer.parseInt(StringDecoder.decode(605179417, 266117027, new byte[]{}, false));
    public static final int codeConstant53 = Integer.parseInt(StringDecoder.decode(-1684187997, -39846637, -1214282037, 1437256701, new byte[]{}, false));
    public static final int codeConstant54 = Integer.parseInt(StringDecoder.decode(1572177506, 337612961, 625590908, -1034938126, new byte[]{}, false));
    public static final int codeConstant55 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1774583913, 123764409, 521455705, -1368039339, false));
    public static final int codeConstant56 = Integer.parseInt(StringDecoder.decode(-1288726747, -773969770, -805411030, new byte[]{}, -1208835623, false));
    public static final int codeConstant57 = Integer.parseInt(StringDecoder.decode(-691077274, 1512754600, 1789711179, new byte[]{}, 480982464, false));
    public static final int codeConstant58 = Integer.parseInt(StringDecoder.decode(222742935, 194446242, -1948426292, new byte[]{}, -152719847, false));
    public static final int codeConstant59 = Integer.parseInt(StringDecoder.decode(1412570009, new byte[]{}, -1330952295, 360233983, 314480998, false));
    public static final int codeConstant60 = Integer.parseInt(StringDecoder.decode(1311731480, 1649156762, new byte[]{}, 2140724893, -1345474425, false));
    public static final int codeConstant61 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -206700724, 1722692142, -1586231672, 980315488, false));
    public static final int codeConstant62 = Integer.parseInt(StringDecoder.decode(764489927, -1320313997, -1209857205, new byte[]{}, -1008299527, false));
    public static final int codeConstant63 = Integer.parseInt(StringDecoder.decode(-869966604, -848190471, 1179143188, -1101181087, new byte[]{}, false));
    public static final int codeConstant64 = Integer.parseInt(StringDecoder.decode(-2119223203, 1386924562, -477937185, 1376567414, new byte[]{}, false));
    public static final int codeConstant65 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -440308600, -234976106, 391635922, false));
    public static final int codeConstant66 = Integer.parseInt(StringDecoder.decode(-1696256463, new byte[]{}, -655197360, -69650521, -487669393, false));
    public static final int codeConstant67 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1563481520, 1595577520, false));
    public static final int codeConstant68 = Integer.parseInt(StringDecoder.decode(1449701441, 973276285, -741235810, 1587949166, new byte[]{}, false));
    public static final int codeConstant69 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1243077750, -429796602, 1005765394, 1674530648, false));
    public static final int codeConstant70 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 416614502, -583811172, -115283763, 1293500346, false));
    public static final int codeConstant71 = Integer.parseInt(StringDecoder.decode(-716404239, 1798907475, new byte[]{}, 2051990694, -1828799970, false));
    public static final int codeConstant72 = Integer.parseInt(StringDecoder.decode(-1428626918, 1136892151, new byte[]{}, -1277825940, false));
    public static final int codeConstant73 = Integer.parseInt(StringDecoder.decode(357671959, new byte[]{}, 418312865, 1795326507, 1661058134, false));
    public static final int codeConstant74 = Integer.parseInt(StringDecoder.decode(-1951660015, 286766012, new byte[]{}, -140143892, false));
    public static final int codeConstant75 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1059605852, -1443611239, false));
    public static final int codeConstant76 = Integer.parseInt(StringDecoder.decode(283417107, -2026931094, new byte[]{}, 2145579633, false));
    public static final int codeConstant77 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 791308339, 328129612, false));
    public static final int codeConstant78 = Integer.parseInt(StringDecoder.decode(-453277697, new byte[]{}, -440856962, false));
    public static final int codeConstant79 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1575525718, 944411294, false));
    public static final int codeConstant80 = Integer.parseInt(StringDecoder.decode(1131327422, new byte[]{}, 673102756, 2029622432, -1621779178, false));
    public static final int codeConstant81 = Integer.parseInt(StringDecoder.decode(34448991, -1793822937, new byte[]{}, 1369414109, -856692559, false));
    public static final int codeConstant82 = Integer.parseInt(StringDecoder.decode(2066620149, -1519319801, 766612604, new byte[]{}, 1647987889, false));
    public static final int codeConstant83 = Integer.parseInt(StringDecoder.decode(-1187958607, new byte[]{}, -397872616, false));
    public static final int codeConstant84 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1931153410, -885202413, false));
    public static final int codeConstant85 = Integer.parseInt(StringDecoder.decode(538968057, new byte[]{}, 413935847, false));
    public static final int codeConstant86 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1434253020, -1275031884, false));
    public static final int codeConstant87 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1175961835, 1740698710, 1802477449, 765358203, false));
    public static final int codeConstant88 = Integer.parseInt(StringDecoder.decode(384888349, 605611533, new byte[]{}, -1509512061, -673084271, false));
    public static final int codeConstant89 = Integer.parseInt(StringDecoder.decode(-47794179, new byte[]{}, 1042563815, false));
    public static final int codeConstant90 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1937693470, -1057336455, false));
    public static final int codeConstant91 = Integer.parseInt(StringDecoder.decode(-647457097, new byte[]{}, 1072263301, false));
    public static final int codeConstant92 = Integer.parseInt(StringDecoder.decode(-1279688921, new byte[]{}, 1561419038, 1574981734, -1718070835, false));
    public static final int codeConstant93 = Integer.parseInt(StringDecoder.decode(-337933172, 2130117702, new byte[]{}, false));
    public static final int codeConstant94 = Integer.parseInt(StringDecoder.decode(2069919543, -212232409, -1978691256, new byte[]{}, false));
    public static final int codeConstant95 = Integer.parseInt(StringDecoder.decode(-1859530050, 1420124841, 770924647, new byte[]{}, -141882710, false));
    public static final int codeConstant96 = Integer.parseInt(StringDecoder.decode(909523377, 1011406590, -1472616367, new byte[]{}, false));
    public static final int codeConstant97 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -347294342, -1496545453, 236171868, -188589084, false));
    public static final int codeConstant98 = Integer.parseInt(StringDecoder.decode(-1984949276, 632844923, 1410743475, new byte[]{}, false));
    public static final int codeConstant99 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1593012948, -1179797578, false));
    public static final int codeConstant100 = Integer.parseInt(StringDecoder.decode(-1157428848, new byte[]{}, 1547941956, 1413424920, -386187229, false));
    public static final int codeConstant101 = Integer.parseInt(StringDecoder.decode(-394398619, new byte[]{}, 979389707, false));
    public static final int codeConstant102 = Integer.parseInt(StringDecoder.decode(-527669739, 1839807523, -1496312075, new byte[]{}, 79058674, false));
    public static final int codeConstant103 = Integer.parseInt(StringDecoder.decode(-281500810, -141113846, -1225501841, new byte[]{}, 1262745204, false));
    public static final int codeConstant104 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 727032170, 1637736778, -769476542, false));
    public static final int codeConstant105 = Integer.parseInt(StringDecoder.decode(376825933, 427696270, new byte[]{}, false));
    public static final int codeConstant106 = Integer.parseInt(StringDecoder.decode(-1670172319, -1314186940, new byte[]{}, false));
    public static final int codeConstant107 = Integer.parseInt(StringDecoder.decode(1621384026, new byte[]{}, 1617271738, -1390530105, false));
    public static final int codeConstant108 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1082164378, 1705445456, -831228200, -2046562009, false));
    public static final int codeConstant109 = Integer.parseInt(StringDecoder.decode(260734316, -1644919232, new byte[]{}, 468334621, false));
    public static final int codeConstant110 = Integer.parseInt(StringDecoder.decode(-950388749, new byte[]{}, 131617880, -921085065, -1626839258, false));
    public static final int codeConstant111 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -257844853, 51809104, 1758595376, -887427072, false));
    public static final int codeConstant112 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -871150290, 537376432, -1331668218, 1669599502, false));
    public static final int codeConstant113 = Integer.parseInt(StringDecoder.decode(-1843061528, new byte[]{}, -928209821, -1420669331, false));
    public static final int codeConstant114 = Integer.parseInt(StringDecoder.decode(-1422548556, 461847165, new byte[]{}, -698337874, false));
    public static final int codeConstant115 = Integer.parseInt(StringDecoder.decode(586879607, new byte[]{}, 682707299, 1802025108, 1424869196, false));
    public static final int codeConstant116 = Integer.parseInt(StringDecoder.decode(540888113, new byte[]{}, 858094157, 1808459388, false));
    public static final int codeConstant117 = Integer.parseInt(StringDecoder.decode(87122296, -1692179197, new byte[]{}, false));
    public static final int codeConstant118 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1894099687, 436679234, false));
    public static final int codeConstant119 = Integer.parseInt(StringDecoder.decode(190553525, new byte[]{}, 561497790, false));
    public static final int codeConstant120 = Integer.parseInt(StringDecoder.decode(128407866, -829351663, -895651103, new byte[]{}, -1019683345, false));
    public static final int codeConstant121 = Integer.parseInt(StringDecoder.decode(-1337340376, -1067016886, new byte[]{}, 1067215735, -1590461996, false));
    public static final int codeConstant122 = Integer.parseInt(StringDecoder.decode(957290450, new byte[]{}, 766070710, 1543076923, false));
    public static final int codeConstant123 = Integer.parseInt(StringDecoder.decode(-1667732834, 2095540630, -1430332283, new byte[]{}, 361454184, false));
    public static final int codeConstant124 = Integer.parseInt(StringDecoder.decode(1685435575, 699239716, -682674977, new byte[]{}, false));
    public static final int codeConstant125 = Integer.parseInt(StringDecoder.decode(132202313, 1962302, new byte[]{}, 2026508738, false));
    public static final int codeConstant126 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1873446827, 767756067, -410402048, false));
    public static final int codeConstant127 = Integer.parseInt(StringDecoder.decode(-1150951110, new byte[]{}, -1310374277, false));
    public static final int codeConstant128 = Integer.parseInt(StringDecoder.decode(1098561656, -238190845, new byte[]{}, 90809252, -595238941, false));
    public static final int codeConstant129 = Integer.parseInt(StringDecoder.decode(-1657555260, 431647584, 1309176378, new byte[]{}, 1227540272, false));
    public static final int codeConstant130 = Integer.parseInt(StringDecoder.decode(1088714324, 1518362635, 1297729869, new byte[]{}, false));
    public static final int codeConstant131 = Integer.parseInt(StringDecoder.decode(734872574, -1619185494, -403494776, new byte[]{}, -1603572992, false));
    public static final int codeConstant132 = Integer.parseInt(StringDecoder.decode(-866209737, -868218122, new byte[]{}, false));
    public static final int codeConstant133 = Integer.parseInt(StringDecoder.decode(-815408981, 149479654, new byte[]{}, 1089094113, false));
    public static final int codeConstant134 = Integer.parseInt(StringDecoder.decode(1105962213, new byte[]{}, 329596292, -1441072912, 1172838628, false));
    public static final int codeConstant135 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1329502374, -2051037228, 1199527571, false));
    public static final int codeConstant136 = Integer.parseInt(StringDecoder.decode(257890129, -538514351, new byte[]{}, false));
    public static final int codeConstant137 = Integer.parseInt(StringDecoder.decode(876388457, 2044922530, -2138854390, new byte[]{}, 1675217462, false));
    public static final int codeConstant138 = Integer.parseInt(StringDecoder.decode(625614823, new byte[]{}, 1066146536, 1330219416, false));
    public static final int codeConstant139 = Integer.parseInt(StringDecoder.decode(95582353, new byte[]{}, -1084082549, -1730622548, false));
    public static final int codeConstant140 = Integer.parseInt(StringDecoder.decode(-2146039994, new byte[]{}, 1194673895, false));
    public static final int codeConstant141 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1483558773, 1573674812, 363208314, false));
    public static final int codeConstant142 = Integer.parseInt(StringDecoder.decode(-1581154416, 598035101, new byte[]{}, -1826231420, -1975749401, false));
    public static final int codeConstant143 = Integer.parseInt(StringDecoder.decode(1578401528, new byte[]{}, 484269371, 257054561, false));
    public static final int codeConstant144 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1588617263, -2114281640, false));
    public static final int codeConstant145 = Integer.parseInt(StringDecoder.decode(1245194068, 1159467309, -769326295, 875440946, new byte[]{}, false));
    public static final int codeConstant146 = Integer.parseInt(StringDecoder.decode(-591612984, 1022786556, new byte[]{}, 1586203249, false));
    public static final int codeConstant147 = Integer.parseInt(StringDecoder.decode(-2061678505, 1620147025, new byte[]{}, -815899761, 1040693123, false));
    public static final int codeConstant148 = Integer.parseInt(StringDecoder.decode(-1431697726, 646702624, 1573222787, 90917868, new byte[]{}, false));
    public static final int codeConstant149 = Integer.parseInt(StringDecoder.decode(1320124833, 1425167456, -770885439, new byte[]{}, -1721965722, false));
    public static final int codeConstant150 = Integer.parseInt(StringDecoder.decode(1046864210, new byte[]{}, 2085412978, -1008105441, 851081744, false));
    public static final int codeConstant151 = Integer.parseInt(StringDecoder.decode(1910927826, -1661862012, new byte[]{}, false));
    public static final int codeConstant152 = Integer.parseInt(StringDecoder.decode(48544661, -1528178755, 1282420533, 689143368, new byte[]{}, false));
    public static final int codeConstant153 = Integer.parseInt(StringDecoder.decode(635966141, 399442280, new byte[]{}, 1638771086, false));
    public static final int codeConstant154 = Integer.parseInt(StringDecoder.decode(-2010105612, new byte[]{}, -1358644722, -873647228, false));
    public static final int codeConstant155 = Integer.parseInt(StringDecoder.decode(-31028244, new byte[]{}, -1280623106, -1512365313, 922190782, false));
    public static final int codeConstant156 = Integer.parseInt(StringDecoder.decode(1125215223, 592438506, new byte[]{}, false));
    public static final int codeConstant157 = Integer.parseInt(StringDecoder.decode(-1858395030, new byte[]{}, -1768993669, false));
    public static final int codeConstant158 = Integer.parseInt(StringDecoder.decode(-205290033, 1348526658, -431377159, new byte[]{}, false));
    public static final int codeConstant159 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -756603617, 1584581677, -585048370, -2067564137, false));
    public static final int codeConstant160 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1297040563, 1460268260, -553394262, 165434021, false));
    public static final int codeConstant161 = Integer.parseInt(StringDecoder.decode(1348692776, -940039503, -503660288, -280082685, new byte[]{}, false));
    public static final int codeConstant162 = Integer.parseInt(StringDecoder.decode(1451468948, new byte[]{}, 727349755, -359275981, false));
    public static final int codeConstant163 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 108500724, -1240140939, false));
    public static final int codeConstant164 = Integer.parseInt(StringDecoder.decode(705827022, -1945431457, 605479666, 1762100806, new byte[]{}, false));
    public static final int codeConstant165 = Integer.parseInt(StringDecoder.decode(-1028418133, 1719681861, 1385992709, 802782024, new byte[]{}, false));
    public static final int codeConstant166 = Integer.parseInt(StringDecoder.decode(752460218, new byte[]{}, 1716564782, 972166820, false));
    public static final int codeConstant167 = Integer.parseInt(StringDecoder.decode(402912242, new byte[]{}, -1816100065, false));
    public static final int codeConstant168 = Integer.parseInt(StringDecoder.decode(-846193498, new byte[]{}, -536800654, 909461731, 1306726137, false));
    public static final int codeConstant169 = Integer.parseInt(StringDecoder.decode(1259924422, new byte[]{}, 956059868, 1869573607, 1650288023, false));
    public static final int codeConstant170 = Integer.parseInt(StringDecoder.decode(2065506899, new byte[]{}, -1647594721, 447258575, 1064631035, false));
    public static final int codeConstant171 = Integer.parseInt(StringDecoder.decode(1490487122, new byte[]{}, -1296056817, -1836178301, false));
    public static final int codeConstant172 = Integer.parseInt(StringDecoder.decode(804875421, 1456750924, 591617319, new byte[]{}, -100484954, false));
    public static final int codeConstant173 = Integer.parseInt(StringDecoder.decode(220108443, new byte[]{}, 5508056, 568743873, false));
    public static final int codeConstant174 = Integer.parseInt(StringDecoder.decode(-148701805, 1418586897, new byte[]{}, 2142925760, false));
    public static final int codeConstant175 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1639690752, 1156397452, false));
    public static final int codeConstant176 = Integer.parseInt(StringDecoder.decode(687812408, -1139852731, new byte[]{}, -1795444659, -286685655, false));
    public static final int codeConstant177 = Integer.parseInt(StringDecoder.decode(197605639, -697495962, new byte[]{}, false));
    public static final int codeConstant178 = Integer.parseInt(StringDecoder.decode(339338785, new byte[]{}, -797450978, 258578995, -1536355524, false));
    public static final int codeConstant179 = Integer.parseInt(StringDecoder.decode(-1443846662, 2062099070, new byte[]{}, 937899783, false));
    public static final int codeConstant180 = Integer.parseInt(StringDecoder.decode(870713062, -1077585313, new byte[]{}, false));
    public static final int codeConstant181 = Integer.parseInt(StringDecoder.decode(156845838, -1975710775, new byte[]{}, -2024905365, -851584449, false));
    public static final int codeConstant182 = Integer.parseInt(StringDecoder.decode(43302401, -29118084, 460103360, new byte[]{}, false));
    public static final int codeConstant183 = Integer.parseInt(StringDecoder.decode(-194458620, 179034017, -1196079019, new byte[]{}, false));
    public static final int codeConstant184 = Integer.parseInt(StringDecoder.decode(1473568181, new byte[]{}, 1739032212, 581119698, -1317237305, false));
    public static final int codeConstant185 = Integer.parseInt(StringDecoder.decode(new byte[]{}, 2072496619, -968510346, 78675039, -783669359, false));
    public static final int codeConstant186 = Integer.parseInt(StringDecoder.decode(1261905274, -1472246896, 1658673407, new byte[]{}, -2070248798, false));
    public static final int codeConstant187 = Integer.parseInt(StringDecoder.decode(-503235860, 1087210793, new byte[]{}, -173660654, false));
    public static final int codeConstant188 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -92168943, -1422352202, 982737831, false));
    public static final int codeConstant189 = Integer.parseInt(StringDecoder.decode(-54680711, -887118722, new byte[]{}, -1213067780, false));
    public static final int codeConstant190 = Integer.parseInt(StringDecoder.decode(1845270266, 752444766, 245750541, 555779036, new byte[]{}, false));
    public static final int codeConstant191 = Integer.parseInt(StringDecoder.decode(-664653966, 2105271639, new byte[]{}, 1827009390, false));
    public static final int codeConstant192 = Integer.parseInt(StringDecoder.decode(580955223, -120656053, -1038935491, -830614103, new byte[]{}, false));
    public static final int codeConstant193 = Integer.parseInt(StringDecoder.decode(1050590563, -1105325585, -424982749, -1467973283, new byte[]{}, false));
    public static final int codeConstant194 = Integer.parseInt(StringDecoder.decode(1078385494, new byte[]{}, 1093061541, false));
    public static final int codeConstant195 = Integer.parseInt(StringDecoder.decode(-485544872, 851771631, -298089121, 989153653, new byte[]{}, false));
    public static final int codeConstant196 = Integer.parseInt(StringDecoder.decode(1277713601, new byte[]{}, 1316764388, false));
    public static final int codeConstant197 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -539667094, 684737217, 628003106, 1851335198, false));
    public static final int codeConstant198 = Integer.parseInt(StringDecoder.decode(1924076522, -1372587654, new byte[]{}, 943549537, -870572540, false));
    public static final int codeConstant199 = Integer.parseInt(StringDecoder.decode(-1510850628, new byte[]{}, -1705409703, false));
    /**
     * The routing constants below are compile-time constants, unlike these parsed fields, so their
     * values are copied into each calling class when that class is compiled. A routing value
     * changed here therefore takes effect in a caller only once that caller is recompiled, and the
     * matching case label in invoke must change with it.
     */
    public static final int codeConstant200 = Integer.parseInt(StringDecoder.decode(907193600, 2042141732, 189061045, new byte[]{}, 246880168, false));

    // Routing constants under the names callers use; each is the label of the switch case that makes the call
    // its name and arguments say.
    public static final int ACTION_BAR_CALL = -1137758111;
    /**
     * ADD, ADD_METHOD and addKey share -1137758245, which casts the receiver to Collection and
     * calls add(args[0]). ARRAY_LIST_ADD and LIST_ADD reach separate cases that cast to ArrayList
     * and List, so a HashSet works only under the Collection value.
     */
    public static final int ADD = -1137758245;
    public static final int ADD_ACTION_METHOD = -1137758131;
    public static final int ADD_METHOD = -1137758245;
    /**
     * These five names share -1137758260: ViewGroup.addView(args[0]) with null returned, so the
     * result can't confirm the add.
     */
    public static final int ADD_VIEW_METHOD = -1137758260;
    public static final int addActionOp = -1137758131;
    public static final int addKey = -1137758245;
    public static final int addView = -1137758260;
    public static final int addViewId = -1137758260;
    /**
     * Widget updates take three calls in order: getInstance with the Context as args[0] and no
     * receiver, then getAppWidgetIds on the returned manager with a ComponentName, then
     * updateAppWidget with one Integer id and RemoteViews per widget.
     */
    public static final int APP_WIDGET_MANAGER_GET_APP_WIDGET_IDS = -1137758183;
    public static final int APP_WIDGET_MANAGER_GET_INSTANCE = -1137758185;
    public static final int APP_WIDGET_MANAGER_UPDATE_APP_WIDGET = -1137758182;
    /**
     * APPEND, APPEND_METHOD and APPEND_OBJECT use StringBuilder.append(Object), which takes any
     * value. APPEND_STRING casts args[0] to String first, so appending Integer 7 under
     * APPEND_STRING throws ClassCastException, while APPEND_OBJECT appends "7".
     */
    public static final int APPEND = -1137758195;
    public static final int APPEND_BOOL = -1137758238;
    public static final int APPEND_BOOLEAN = -1137758238;
    /**
     * StringBuilder.append(int) unboxes args[0] as Integer; a Short or Long there throws
     * ClassCastException.
     */
    public static final int APPEND_INT = -1137758307;
    public static final int APPEND_METHOD = -1137758195;
    public static final int APPEND_OBJECT = -1137758195;
    public static final int APPEND_STRING = -1137758308;
    public static final int appendId = -1137758308;
    public static final int appendIntId = -1137758307;
    public static final int appendIntMethod = -1137758307;
    public static final int appendKey = -1137758308;
    /**
     * appendMethod, appendOp and appendKey take the String form (-1137758308); appendValue below
     * takes the int form (-1137758307).
     */
    public static final int appendMethod = -1137758308;
    public static final int appendObjectOp = -1137758195;
    public static final int appendOp = -1137758308;
    public static final int appendString = -1137758308;
    public static final int appendStringId = -1137758308;
    public static final int appendStringOp = -1137758308;
    public static final int appendValue = -1137758307;
    /**
     * All arraycopy aliases read five arguments in order: source array, source start, destination
     * array, destination start and length, the three positions as Integer. The receiver is ignored
     * and null is returned.
     */
    public static final int ARRAY_COPY = -1137758233;
    public static final int ARRAY_COPY_METHOD = -1137758233;
    public static final int ARRAY_LIST_ADD = -1137758113;
    public static final int arrayCopy = -1137758233;
    public static final int ARRAYCOPY = -1137758233;
    public static final int arraycopy = -1137758233;
    /**
     * Arrays.toString on args[0] cast to Object[], so a byte[] or int[] throws ClassCastException
     * here; the byte[] form is the case labelled -1137758189.
     */
    public static final int ARRAYS_TO_STRING = -1137758119;
    /**
     * Bitmap.getHeight and getWidth on the receiver, returned as Integer.
     */
    public static final int BITMAP_HEIGHT = -1137758178;
    public static final int BITMAP_WIDTH = -1137758179;
    /**
     * BOOLEAN_VALUE unboxes the receiver, as in invoke(Boolean.TRUE, BOOLEAN_VALUE, null);
     * BOOLEAN_VALUE_OF unboxes args[0], as in invoke(null, BOOLEAN_VALUE_OF, new Object[]{true}).
     * Each returns the value boxed again, and a null or non-Boolean throws.
     */
    public static final int BOOLEAN_VALUE = -1137758310;
    public static final int BOOLEAN_VALUE_OF = -1137758296;
    public static final int BOOLEAN_VALUE_OF_METHOD = -1137758296;
    public static final int booleanValueOfOp = -1137758296;
    public static final int BOX_BOOLEAN = -1137758296;
    public static final int BOX_BOOLEAN_ID = -1137758296;
    /**
     * The int boxing aliases all cast args[0] to int and box it again, so they parse nothing:
     * Integer 5 returns 5, while the String "5" throws ClassCastException.
     */
    public static final int BOX_INT = -1137758297;
    public static final int BOXED_BOOLEAN = -1137758296;
    public static final int BOXED_BOOLEAN_ID = -1137758296;
    public static final int BOXED_INT_METHOD = -1137758297;
    public static final int boxIntKey = -1137758297;
    public static final int boxIntOp = -1137758297;
    /**
     * Absolute reads at the Integer index in args[0]; the buffer position is left unchanged.
     * Reading an int at index 6 of an 8-byte buffer throws IndexOutOfBoundsException, since bytes
     * 6 through 9 are needed.
     */
    public static final int BUFFER_GET_BYTE = -1137758228;
    public static final int BUFFER_GET_INT = -1137758227;
    public static final int BUFFER_GET_SHORT = -1137758226;
    /**
     * This alias gives Buffer.remaining, limit minus position, and not the capacity;
     * BYTE_BUFFER_LIMIT gives the limit itself.
     */
    public static final int BUFFER_LENGTH_METHOD = -1137758229;
    /**
     * JobInfo.Builder.build on the receiver; pair it with SET_MINIMUM_LATENCY beforehand and
     * SCHEDULE afterwards.
     */
    public static final int BUILD = -1137758110;
    public static final int BUILDER_APPEND = -1137758308;
    public static final int BUILDER_TO_STRING = -1137758306;
    public static final int builderAppend = -1137758308;
    public static final int builderToString = -1137758306;
    public static final int builderToStringMethod = -1137758306;
    public static final int builderToStringOp = -1137758306;
    /**
     * Bundle.get(key) returns the stored value as Object, or null when the key is absent.
     */
    public static final int BUNDLE_GET = -1137758109;
    public static final int BYTE_BUFFER_GET_INT = -1137758227;
    public static final int BYTE_BUFFER_GET_SHORT = -1137758226;
    public static final int BYTE_BUFFER_LIMIT = -1137758108;
    /**
     * ByteBuffer.order(args[0]) returns the same buffer with the byte order set. Wrapping the
     * bytes {0,0,0,1} and reading an int at 0 gives 1 in big-endian order and 16777216 in
     * little-endian order.
     */
    public static final int BYTE_BUFFER_ORDER = -1137758230;
    /**
     * ByteBuffer.wrap over the byte[] in args[0]; the buffer is backed by that array, so later
     * writes to the array show through the buffer.
     */
    public static final int BYTE_BUFFER_WRAP = -1137758231;
    public static final int BYTE_ORDER = -1137758230;
    public static final int BYTE_ORDER_SET = -1137758230;
    /**
     * Casts args[0] to byte, so it needs a Byte; Number.byteValue, which narrows any Number, is
     * the separate case -1137758180.
     */
    public static final int BYTE_VALUE_OF = -1137758225;
    public static final int BYTE_VALUE_OF_METHOD = -1137758225;
    public static final int byteBoxer = -1137758225;
    /**
     * Relative read of one byte at the current position, which then advances by 1; shortCode and
     * shortReader read two bytes and advance by 2. Either throws BufferUnderflowException when too
     * few bytes remain.
     */
    public static final int byteCode = -1137758157;
    public static final int byteReader = -1137758157;
    public static final int byteValueOf = -1137758225;
    /**
     * Unlike byteCode, this reads at the index in args[0] and leaves the position where it was.
     */
    public static final int byteWithArg = -1137758228;
    /**
     * JobScheduler.cancel with the Integer job id in args[0].
     */
    public static final int CANCEL = -1137758107;
    /**
     * Object.toString on the receiver, which may be any non-null object, so it works for a Charset
     * or anything else.
     */
    public static final int charsetToStringKey = -1137758305;
    /**
     * Context.checkSelfPermission(args[0]) returns PERMISSION_GRANTED (0) or PERMISSION_DENIED
     * (-1) as an Integer.
     */
    public static final int CHECK_PERMISSION_METHOD = -1137758246;
    /**
     * checkMethod selects TextUtils.isEmpty(args[0]); the receiver is ignored, and the result is
     * true for null or a zero-length sequence.
     */
    public static final int checkMethod = -1137758251;
    /**
     * Sorts the List in args[0] with the Comparator in args[1]; a null comparator means natural
     * ordering. The receiver is ignored and null is returned.
     */
    public static final int COLLECTIONS_SORT = -1137758216;
    /**
     * String.concat on the receiver; a null receiver or a null args[0] throws
     * NullPointerException.
     */
    public static final int concat = -1137758268;
    public static final int CONCAT_METHOD = -1137758268;
    public static final int concatId = -1137758268;
    public static final int CONTEXT_GET_PACKAGE_NAME = -1137758181;
    /**
     * convertMethod selects UUID.toString on the receiver, giving the 36-character hyphenated
     * form.
     */
    public static final int convertMethod = -1137758194;
    /**
     * BluetoothDevice.getAddress on the receiver.
     */
    public static final int DEVICE_GET_ADDRESS = -1137758253;
    public static final int DEVICE_GET_NAME = -1137758174;
    /**
     * SharedPreferences.edit; changes made through the returned editor persist only after
     * OP_APPLY.
     */
    public static final int EDIT = -1137758117;
    public static final int editId = -1137758117;
    public static final int editorApplyId = -1137758115;
    /**
     * EQUALS calls receiver.equals(args[0]) and throws on a null receiver. STRING_EQUALS casts the
     * receiver to String first. stringEqualsOp and UUID_EQUALS use Objects.equals(args[0],
     * args[1]), which ignores the receiver and returns true when both are null.
     */
    public static final int EQUALS = -1137758262;
    public static final int EQUALS_METHOD = -1137758262;
    /**
     * Throwable.getMessage, which may be null even for a non-null throwable.
     */
    public static final int EXCEPTION_MESSAGE = -1137758217;
    /**
     * Intent.addFlags, which ORs args[0] into the existing flags; INTENT_FLAG_SETTER replaces them
     * instead.
     */
    public static final int flagsId = -1137758152;
    /**
     * FORMAT (-1137758295) reads a pattern and an Object[] from two arguments. The lowercase
     * format (-1137758293) expects a Locale first, so calling it with only two arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int FORMAT = -1137758295;
    public static final int format = -1137758293;
    public static final int FORMAT_LOCALE = -1137758293;
    public static final int FORMAT_LOCALE_METHOD = -1137758293;
    public static final int FORMAT_METHOD = -1137758293;
    /**
     * FORMAT_ONE selects String.valueOf(int) on args[0]: Integer 42 gives "42".
     */
    public static final int FORMAT_ONE = -1137758176;
    public static final int FORMAT_WITH_LOCALE = -1137758293;
    public static final int formatId = -1137758293;
    public static final int formatKey = -1137758293;
    public static final int formatLocaleMethod = -1137758293;
    public static final int formatLocaleOp = -1137758293;
    /**
     * formatMethod and formatOp take the two-argument form without a Locale.
     */
    public static final int formatMethod = -1137758295;
    public static final int formatOp = -1137758295;
    public static final int formatString = -1137758293;
    public static final int formatter = -1137758293;
    public static final int formatWithLocaleId = -1137758293;
    /**
     * File.getAbsolutePath on the receiver.
     */
    public static final int GET_ABSOLUTE_PATH = -1137758106;
    public static final int GET_ACTION = -1137758204;
    public static final int GET_ACTION_METHOD = -1137758204;
    /**
     * BluetoothManager.getAdapter on the receiver; the receiverless
     * BluetoothAdapter.getDefaultAdapter is the case -1137758257.
     */
    public static final int GET_ADAPTER = -1137758105;
    public static final int GET_ADDRESS = -1137758253;
    public static final int GET_ADDRESS_METHOD = -1137758253;
    /**
     * GET_APPLICATION_CONTEXT and GET_CONTEXT are the same value; both call
     * Context.getApplicationContext.
     */
    public static final int GET_APPLICATION_CONTEXT = -1137758164;
    public static final int GET_BOND_STATE = -1137758250;
    public static final int GET_BYTE = -1137758228;
    /**
     * Object.getClass on any non-null receiver.
     */
    public static final int GET_CLASS = -1137758184;
    public static final int GET_CLASS_METHOD = -1137758184;
    public static final int GET_CONTEXT = -1137758164;
    /**
     * Window.getDecorView on the receiver, which itself usually comes from GET_WINDOW.
     */
    public static final int GET_DECOR_VIEW = -1137758145;
    /**
     * BluetoothClass.getDeviceClass returns the full device class; GET_MAJOR_DEVICE_CLASS returns
     * just the major part.
     */
    public static final int GET_DEVICE_CLASS_METHOD = -1137758298;
    /**
     * GET_DEVICE_NAME reads a UsbDevice name, while GET_NAME (-1137758174) reads a BluetoothDevice
     * name; swapping them throws ClassCastException.
     */
    public static final int GET_DEVICE_NAME = -1137758193;
    public static final int GET_DISPLAY_METRICS = -1137758104;
    public static final int GET_EXTRAS = -1137758103;
    /**
     * Window.getInsetsController exists from API level 30. Its result is the receiver for
     * SET_SYSTEM_BARS_APPEARANCE.
     */
    public static final int GET_INSETS_CONTROLLER = -1137758142;
    public static final int GET_INT = -1137758227;
    public static final int GET_MAJOR_DEVICE_CLASS = -1137758294;
    public static final int GET_MESSAGE = -1137758217;
    public static final int GET_MESSAGE_METHOD = -1137758217;
    /**
     * GET_METHOD selects the absolute ByteBuffer.get at the Integer index in args[0].
     */
    public static final int GET_METHOD = -1137758228;
    public static final int GET_NAME = -1137758174;
    public static final int GET_NAME_METHOD = -1137758174;
    public static final int GET_PACKAGE_NAME = -1137758181;
    /**
     * Resources.getResourceName(args[0]) returns a name of the form package:type/entry, and throws
     * Resources.NotFoundException for an unknown id.
     */
    public static final int GET_RESOURCE_NAME_METHOD = -1137758258;
    public static final int GET_RESOURCES_METHOD = -1137758259;
    /**
     * Context.getSharedPreferences(name, mode) with the mode as an Integer; the result feeds
     * OP_GET_BOOLEAN and EDIT.
     */
    public static final int GET_SHARED_PREFERENCES = -1137758161;
    public static final int GET_SHORT = -1137758226;
    /**
     * Context.getSystemService(name), which returns null for a name that matches no service.
     */
    public static final int GET_SYSTEM_SERVICE = -1137758199;
    public static final int GET_TIME_IN_MILLIS = -1137758210;
    /**
     * GET_VALUE casts args[0] to int and boxes it again; it reads no field of the receiver.
     */
    public static final int GET_VALUE = -1137758297;
    /**
     * View.getVisibility returns 0 for VISIBLE, 4 for INVISIBLE and 8 for GONE.
     */
    public static final int GET_VISIBILITY = -1137758102;
    public static final int GET_WINDOW = -1137758149;
    public static final int getBondStateOp = -1137758250;
    public static final int getDeviceClassOp = -1137758298;
    /**
     * getKey selects List.get at the Integer index in args[0].
     */
    public static final int getKey = -1137758235;
    public static final int getMessage = -1137758217;
    public static final int getMessageId = -1137758217;
    public static final int getMessageMethod = -1137758217;
    public static final int getMessageOp = -1137758217;
    public static final int getNameOp = -1137758174;
    public static final int getResources = -1137758259;
    public static final int getResourcesId = -1137758259;
    public static final int getSharedPreferencesId = -1137758161;
    public static final int getShortOp = -1137758226;
    /**
     * getString and getStringId select Resources.getResourceName. getStringMethod selects
     * Context.getString(resId), which returns the string resource's text.
     */
    public static final int getString = -1137758258;
    public static final int getStringId = -1137758258;
    public static final int getStringMethod = -1137758101;
    public static final int getTimeInMillis = -1137758210;
    /**
     * getTypeOp selects BluetoothDevice.getType on the receiver.
     */
    public static final int getTypeOp = -1137758138;
    /**
     * Handler.postDelayed reads the delay as a Long, so passing Integer 1000 throws
     * ClassCastException; 1000L works.
     */
    public static final int handlerPostDelayed = -1137758252;
    public static final int handlerRemoveCallbacks = -1137758236;
    /**
     * Iteration takes three routing values in order: ITERATOR on an Iterable, then HAS_NEXT and
     * NEXT on the returned Iterator. NEXT past the end throws NoSuchElementException.
     */
    public static final int HAS_NEXT = -1137758248;
    public static final int HAS_NEXT_METHOD = -1137758248;
    /**
     * HASH_CODE casts the receiver to String, so "ab" gives 97*31+98 = 3105. Object.hashCode on
     * any receiver is the case -1137758234.
     */
    public static final int HASH_CODE = -1137758300;
    public static final int HASH_CODE_METHOD = -1137758300;
    public static final int ID_APPEND = -1137758308;
    public static final int ID_APPEND_BOOLEAN = -1137758238;
    public static final int ID_APPEND_INT = -1137758307;
    public static final int ID_ARRAYCOPY = -1137758233;
    public static final int ID_FORMAT = -1137758293;
    public static final int ID_GET_MESSAGE = -1137758217;
    /**
     * Math.min of two Integer arguments; neither may be null or a Long.
     */
    public static final int ID_MIN = -1137758218;
    public static final int ID_TO_STRING = -1137758305;
    public static final int ID_VALUE_OF = -1137758297;
    /**
     * LayoutInflater.inflate(layoutId, root, attachToRoot). With attachToRoot true it returns the
     * root; otherwise it returns the inflated view.
     */
    public static final int INFLATE_METHOD = -1137758261;
    public static final int inflateCode = -1137758261;
    public static final int inflateId = -1137758261;
    public static final int INT_TO_INTEGER_METHOD = -1137758297;
    /**
     * Number.intValue on the receiver, which truncates: Double 3.9 gives 3.
     */
    public static final int INT_VALUE = -1137758311;
    public static final int INT_VALUE_OF = -1137758297;
    public static final int intBoxer = -1137758297;
    public static final int INTEGER_VALUE_OF = -1137758297;
    public static final int INTEGER_VALUE_OF_METHOD = -1137758297;
    public static final int integerValueOf = -1137758297;
    public static final int integerValueOfId = -1137758297;
    public static final int integerValueOfOp = -1137758297;
    /**
     * Intent.setFlags replaces every flag with args[0] and returns the Intent.
     */
    public static final int INTENT_FLAG_SETTER = -1137758206;
    public static final int INTENT_GET_ACTION = -1137758204;
    public static final int INTENT_SET_ACTION = -1137758200;
    /**
     * INTENT_STRING_GETTER selects Intent.getDataString, the data URI as a string.
     * INTENT_STRING_LOOKUP selects getStringExtra(name), which returns null when that extra is
     * absent.
     */
    public static final int INTENT_STRING_GETTER = -1137758114;
    public static final int INTENT_STRING_LOOKUP = -1137758309;
    public static final int intentAction = -1137758204;
    public static final int intentStringExtra = -1137758309;
    public static final int intValueOf = -1137758297;
    /**
     * TextUtils.isEmpty(args[0]); the receiver can be null.
     */
    public static final int IS_EMPTY = -1137758251;
    public static final int isEmptyOp = -1137758251;
    public static final int isValidNameMethod = -1137758251;
    /**
     * ITERATOR casts the receiver to Iterable, so it covers sets and lists; LIST_ITERATOR requires
     * a List.
     */
    public static final int ITERATOR = -1137758249;
    public static final int ITERATOR_HAS_NEXT = -1137758248;
    public static final int ITERATOR_METHOD = -1137758249;
    public static final int ITERATOR_NEXT = -1137758247;
    /**
     * Same int-boxing case as BOX_INT; it reads or stores no flag.
     */
    public static final int lastResolvedFlag = -1137758297;
    public static final int layoutInflaterInflate = -1137758261;
    /**
     * CharSequence.length, so it works for a String, a StringBuilder or any other CharSequence.
     */
    public static final int lengthId = -1137758153;
    /**
     * List.add and List.contains on the receiver, each returning a Boolean.
     */
    public static final int LIST_ADD = -1137758239;
    public static final int LIST_CONTAINS = -1137758244;
    public static final int LIST_GET = -1137758235;
    public static final int LIST_ITERATOR = -1137758240;
    /**
     * List.size as an Integer; opCodeIntValue and opSize share this value.
     */
    public static final int LIST_SIZE = -1137758301;
    public static final int listSize = -1137758301;
    public static final int LOCALE_FORMAT = -1137758293;
    public static final int LOCALE_FORMAT_METHOD = -1137758293;
    public static final int localeFormat = -1137758293;
    /**
     * MAP_CONTAINS_KEY, MAP_GET and MAP_PUT cast to Map. MAP_REMOVE casts to HashMap, so a
     * LinkedHashMap works there but a TreeMap throws ClassCastException.
     */
    public static final int MAP_CONTAINS_KEY = -1137758224;
    public static final int MAP_GET = -1137758187;
    public static final int MAP_PUT = -1137758223;
    public static final int MAP_REMOVE = -1137758167;
    /**
     * matchesOp and stringMatches select String.matches, which tests the whole string: "abc"
     * against "b" gives false.
     */
    public static final int matchesOp = -1137758100;
    public static final int MATH_MIN = -1137758218;
    public static final int MESSAGE_METHOD = -1137758217;
    public static final int METHOD_APPEND = -1137758308;
    public static final int METHOD_FORMAT = -1137758293;
    public static final int METHOD_GET_MESSAGE = -1137758217;
    public static final int METHOD_GET_PACKAGE_NAME = -1137758181;
    /**
     * Intent.getStringExtra with the extra's name in args[0].
     */
    public static final int METHOD_ID = -1137758309;
    /**
     * METHOD_MATCHES shares -1137758251 with IS_EMPTY, so it runs TextUtils.isEmpty(args[0]) and
     * applies no pattern.
     */
    public static final int METHOD_MATCHES = -1137758251;
    public static final int METHOD_TO_STRING = -1137758305;
    public static final int METHOD_UUID_TO_STRING = -1137758194;
    public static final int METHOD_VALUE_OF = -1137758297;
    public static final int methodAppend = -1137758308;
    public static final int methodAppendInt = -1137758307;
    public static final int methodAppendObject = -1137758195;
    public static final int methodGet = -1137758187;
    /**
     * methodGetValue selects SparseArray.get at the Integer key in args[0], returning null when
     * the key is missing.
     */
    public static final int methodGetValue = -1137758188;
    public static final int methodId = -1137758309;
    /**
     * String.valueOf(Object) on args[0]; null gives the string "null".
     */
    public static final int methodStringValueOf = -1137758135;
    public static final int methodToString = -1137758306;
    public static final int MIN = -1137758218;
    public static final int min = -1137758218;
    public static final int NEXT = -1137758247;
    public static final int NEXT_METHOD = -1137758247;
    public static final int OBJECT_GET_CLASS = -1137758184;
    public static final int objectToStringId = -1137758305;
    /**
     * SharedPreferences.Editor.apply, which writes asynchronously and returns null here.
     */
    public static final int OP_APPLY = -1137758115;
    public static final int OP_EDIT = -1137758117;
    public static final int OP_GET_APPLICATION_CONTEXT = -1137758164;
    public static final int OP_GET_BOOLEAN = -1137758118;
    public static final int OP_GET_SHARED_PREFERENCES = -1137758161;
    public static final int OP_GET_TIME_IN_MILLIS = -1137758210;
    public static final int OP_PUT_BOOLEAN = -1137758116;
    public static final int opAddView = -1137758260;
    public static final int opAppend = -1137758308;
    public static final int opAppendObj = -1137758195;
    public static final int opAppendStr = -1137758308;
    public static final int opAppendVal = -1137758307;
    public static final int opArrayCopy = -1137758233;
    public static final int opBooleanValueOf = -1137758296;
    public static final int opBoxBool = -1137758296;
    public static final int opBoxByte = -1137758225;
    public static final int opBoxInt = -1137758297;
    public static final int opBoxShort = -1137758232;
    /**
     * opCode058 selects BluetoothAdapter.isEnabled on the receiver.
     */
    public static final int opCode058 = -1137758099;
    /**
     * Both names select Intent.addFlags, whatever flag value the caller puts in args[0].
     */
    public static final int opCodeAddFlags = -1137758152;
    public static final int opCodeAddFlagsNewTask = -1137758152;
    public static final int opCodeAppend = -1137758308;
    public static final int opCodeCheckSelfPermission = -1137758246;
    public static final int opCodeGetMessage = -1137758217;
    /**
     * Context.getPackageManager; its result is the receiver for opCodeQueryIntentServices, which
     * also takes an Intent and Integer flags.
     */
    public static final int opCodeGetPackageManager = -1137758303;
    /**
     * Integer.hashCode returns the value itself. opCodeLongHash needs a Long and returns (int)(v ^
     * (v >>> 32)): 4294967297L gives 0.
     */
    public static final int opCodeIntHash = -1137758098;
    /**
     * opCodeIntValue selects List.size, not Number.intValue.
     */
    public static final int opCodeIntValue = -1137758301;
    /**
     * opCodeInvokeArgs selects String.length on the receiver.
     */
    public static final int opCodeInvokeArgs = -1137758277;
    public static final int opCodeLongHash = -1137758241;
    public static final int opCodePackageName = -1137758181;
    public static final int opCodeQueryIntentServices = -1137758302;
    /**
     * Context.startActivity(args[0]). Outside an Activity, Android requires the Intent to carry
     * FLAG_ACTIVITY_NEW_TASK, which can be added first with addFlags.
     */
    public static final int opCodeStartActivity = -1137758205;
    public static final int opCodeStringHash = -1137758300;
    /**
     * Log.getStackTraceString on the Throwable in args[0], with the receiver ignored;
     * Throwable.toString on the receiver is the case -1137758264.
     */
    public static final int opCodeThrowableToString = -1137758304;
    public static final int opCodeToString = -1137758306;
    public static final int opConcat = -1137758268;
    public static final int opFormat = -1137758295;
    public static final int opFormatLocale = -1137758293;
    public static final int opGetInt = -1137758227;
    public static final int opGetMessage = -1137758217;
    public static final int opGetResourceName = -1137758258;
    public static final int opGetResources = -1137758259;
    public static final int opGetShort = -1137758226;
    public static final int opInflate = -1137758261;
    public static final int opIntegerValueOf = -1137758297;
    public static final int opIterator = -1137758249;
    public static final int opListAdd = -1137758239;
    /**
     * File.listFiles, which returns null when the receiver is not a directory or the listing
     * fails.
     */
    public static final int opListFiles = -1137758097;
    public static final int opMin = -1137758218;
    public static final int opOrder = -1137758230;
    public static final int opSize = -1137758301;
    public static final int opToString = -1137758305;
    public static final int opUuidToString = -1137758194;
    public static final int opWrap = -1137758231;
    public static final int ORDER_METHOD = -1137758230;
    public static final int orderOp = -1137758230;
    /**
     * Uri.parse(args[0]) does not validate the string.
     */
    public static final int parseUri = -1137758171;
    public static final int POST_DELAYED = -1137758252;
    /**
     * progressIndex casts args[0] to float, which needs a Float; a Double throws
     * ClassCastException.
     */
    public static final int progressIndex = -1137758290;
    public static final int PUT_BOOLEAN = -1137758116;
    /**
     * Bitmap.recycle; reading pixels afterwards throws IllegalStateException.
     */
    public static final int RECYCLE = -1137758123;
    /**
     * ViewGroup.removeAllViews on the receiver.
     */
    public static final int REMOVE_ALL_VIEWS = -1137758096;
    /**
     * REMOVE_CALLBACKS drops pending posts of one Runnable. REMOVE_CALLBACKS_AND_MESSAGES removes
     * by token, and a null token clears every callback and message on the handler.
     */
    public static final int REMOVE_CALLBACKS = -1137758236;
    public static final int REMOVE_CALLBACKS_AND_MESSAGES = -1137758237;
    /**
     * RESOLVE_IDENTIFIER selects Color.parseColor: "#FF0000" gives 0xFFFF0000, which is -65536,
     * and an unknown format throws IllegalArgumentException.
     */
    public static final int RESOLVE_IDENTIFIER = -1137758143;
    public static final int resourcesGetResourceName = -1137758258;
    public static final int SAVE_EDITS = -1137758115;
    public static final int SB_APPEND = -1137758195;
    public static final int SB_APPEND_BOOLEAN = -1137758238;
    public static final int SB_APPEND_INT = -1137758307;
    public static final int SB_TO_STRING = -1137758306;
    /**
     * A job takes SET_MINIMUM_LATENCY (a Long in milliseconds) and BUILD on a JobInfo.Builder,
     * then SCHEDULE on the JobScheduler, which returns 1 for success or 0 for failure.
     */
    public static final int SCHEDULE = -1137758095;
    /**
     * Set.add, Set.contains and Set.remove, each returning a Boolean.
     */
    public static final int SET_ADD = -1137758219;
    public static final int SET_CONTAINS = -1137758221;
    /**
     * Window.setFlags(flags, mask), which changes only the bits set in the mask; Window.addFlags
     * and clearFlags are separate cases.
     */
    public static final int SET_FLAGS = -1137758163;
    public static final int SET_MINIMUM_LATENCY = -1137758094;
    /**
     * View.setPadding with four Integers, in the order left, top, right, bottom.
     */
    public static final int SET_PADDING = -1137758093;
    public static final int SET_REMOVE = -1137758222;
    /**
     * Window.setStatusBarColor with an ARGB Integer, such as the one RESOLVE_IDENTIFIER returns.
     */
    public static final int SET_STATUS_BAR_COLOR = -1137758148;
    public static final int SET_SYSTEM_BARS_APPEARANCE = -1137758141;
    public static final int SET_SYSTEM_UI_VISIBILITY = -1137758144;
    /**
     * TextView.setText with any CharSequence in args[0].
     */
    public static final int SET_TEXT = -1137758134;
    public static final int SET_TEXT_VIEW_VISIBILITY = -1137758136;
    public static final int SET_VISIBILITY = -1137758137;
    /**
     * Casts args[0] to short, so it needs a Short; Integer 5 throws ClassCastException.
     */
    public static final int SHORT_VALUE_OF = -1137758232;
    public static final int shortBoxer = -1137758232;
    public static final int shortCode = -1137758156;
    public static final int shortReader = -1137758156;
    public static final int shortValueOf = -1137758232;
    public static final int shortWithArg = -1137758226;
    /**
     * Toast.show on the receiver; nothing appears until TOAST_MAKE_TEXT's result is passed here.
     */
    public static final int SHOW = -1137758092;
    public static final int SIZE = -1137758301;
    public static final int SIZE_METHOD = -1137758301;
    public static final int sizeKey = -1137758301;
    public static final int STRING_APPEND = -1137758308;
    public static final int STRING_BUILDER_APPEND = -1137758308;
    public static final int STRING_BUILDER_TO_STRING = -1137758306;
    public static final int STRING_CONCAT = -1137758268;
    public static final int STRING_EQUALS = -1137758203;
    /**
     * String.equalsIgnoreCase, which returns false for a null argument.
     */
    public static final int STRING_EQUALS_IGNORE_CASE = -1137758091;
    public static final int STRING_EXTRA_METHOD = -1137758309;
    public static final int STRING_FORMAT = -1137758295;
    public static final int STRING_FORMAT_ARGS = -1137758295;
    public static final int STRING_FORMAT_LOCALE = -1137758293;
    public static final int STRING_FORMAT_PLAIN = -1137758295;
    public static final int STRING_HASH_CODE = -1137758300;
    public static final int STRING_VALUE_OF = -1137758135;
    public static final int stringBuilderAppendInt = -1137758307;
    public static final int stringBuilderToString = -1137758306;
    public static final int stringCheckId = -1137758251;
    public static final int stringEqualsOp = -1137758263;
    public static final int stringFormat = -1137758293;
    /**
     * stringFormatInstance selects String.concat and formats nothing.
     */
    public static final int stringFormatInstance = -1137758268;
    public static final int stringHashCode = -1137758300;
    public static final int stringMatches = -1137758100;
    public static final int SYSTEM_ARRAYCOPY = -1137758233;
    public static final int SYSTEM_SERVICE_CALL = -1137758199;
    public static final int THROWABLE_GET_MESSAGE = -1137758217;
    /**
     * timeMethod selects System.currentTimeMillis; the receiver and arguments are ignored.
     */
    public static final int timeMethod = -1137758090;
    public static final int TO_STRING = -1137758305;
    public static final int TO_STRING_METHOD = -1137758305;
    /**
     * Toast.makeText(context, text, duration), with all three taken from args and no receiver.
     */
    public static final int TOAST_MAKE_TEXT = -1137758089;
    public static final int toStringId = -1137758305;
    public static final int toStringKey = -1137758305;
    public static final int toStringOp = -1137758305;
    /**
     * These three aliases unbox the receiver, not args[0], as a Boolean.
     */
    public static final int UNBOX_BOOLEAN = -1137758310;
    public static final int UNBOX_BOOLEAN_ID = -1137758310;
    public static final int UNBOXED_BOOLEAN_ID = -1137758310;
    public static final int URI_PARSER = -1137758171;
    public static final int UUID_EQUALS = -1137758263;
    public static final int UUID_TO_STRING = -1137758194;
    public static final int uuidToString = -1137758194;
    public static final int uuidToStringOp = -1137758194;
    public static final int VALUE_APPEND = -1137758307;
    public static final int VALUE_OF = -1137758297;
    public static final int VALUE_OF_INT = -1137758297;
    public static final int valueOf = -1137758297;
    public static final int valueOfId = -1137758297;
    public static final int viewGetResources = -1137758259;
    public static final int viewGroupAddView = -1137758260;
    /**
     * WIDTH selects Rect.width, which is right minus left: a Rect from 10 to 50 gives 40.
     */
    public static final int WIDTH = -1137758127;
    public static final int WRAP_METHOD = -1137758231;
    public static final int wrapBytesOp = -1137758231;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        // One case per routing value; the labels run from -1137758311 to -1137758089. A case reads
        // only the args indexes it needs, so args may be null or empty for the cases that read
        // none. If an index is missing, ArrayIndexOutOfBoundsException propagates. Each cast to a
        // wrapper type is exact: an Integer case given a Long throws ClassCastException, and
        // unboxing a null throws NullPointerException.
        switch (routingConstant) {
            case -1137758311:
                    // Narrows any Number to int, so Long 4294967297 gives 1.
                    return ((Number) receiver).intValue();
            case -1137758310:
                    // Unboxes the receiver; a null receiver throws NullPointerException.
                    return (boolean) receiver;
            case -1137758309:
                return ((Intent)receiver).getStringExtra((String)args[0]);
            case -1137758308:
                // Returns the same builder, so it can be the receiver of the next append; a null
                // String appends "null".
                return ((StringBuilder)receiver).append((String)args[0]);
            case -1137758307:
                return ((StringBuilder)receiver).append((int)args[0]);
            case -1137758306:
                return ((StringBuilder)receiver).toString();
            case -1137758305:
                return receiver.toString();
            case -1137758304:
                return Log.getStackTraceString((Throwable)args[0]);
            case -1137758303:
                return ((Context)receiver).getPackageManager();
            case -1137758302:
                // The Integer flags unbox to int; the result is a List of matching services.
                return ((PackageManager)receiver).queryIntentServices((Intent)args[0], (Integer)args[1]);
            case -1137758301:
                return ((List)receiver).size();
            case -1137758300:
                return ((String)receiver).hashCode();
            case -1137758299:
                return ((BluetoothClass)receiver).hasService((Integer)args[0]);
            case -1137758298:
                return ((BluetoothClass)receiver).getDeviceClass();
            case -1137758297:
                // Boxing goes through Integer.valueOf, so values from -128 to 127 come back as
                // cached instances and larger values as new objects equal in value.
                return (int) args[0];
            case -1137758296:
                return (boolean) args[0];
            case -1137758295:
                // args[1] must already be an Object[]: invoke(null, FORMAT, "%d-%d", new
                // Object[]{1, 2}) gives "1-2", while a bare Integer in args[1] throws
                // ClassCastException.
                return String.format((String)args[0], (Object[])args[1]);
            case -1137758294:
                return ((BluetoothClass)receiver).getMajorDeviceClass();
            case -1137758293:
                // Formats with the Locale in args[0]: Locale.US, "%05d" and new Object[]{42} give
                // "00042".
                return String.format((Locale)args[0], (String)args[1], (Object[])args[2]);
            case -1137758292:
                // Boolean.hashCode gives 1231 for true and 1237 for false.
                return Boolean.hashCode((boolean)args[0]);
            case -1137758291:
                // Unboxes args[0] and boxes it again, just as the case -1137758297 does.
                return (int) args[0];
            case -1137758290:
                return (float) args[0];
            case -1137758289:
                return ((Throwable)receiver).getStackTrace();
            case -1137758288:
                return ((StringBuilder)receiver).append((char)args[0]);
            case -1137758287:
                return ((StackTraceElement)receiver).getFileName();
            case -1137758286:
                return ((StackTraceElement)receiver).getLineNumber();
            case -1137758285:
                // floatToIntBits maps every NaN to one bit pattern; 1.0f gives 1065353216.
                return Float.floatToIntBits((float)args[0]);
            case -1137758284:
                // Float.compare orders -0.0f below 0.0f and NaN above every other value.
                return Float.compare((float)args[0], (float)args[1]);
            case -1137758283:
                return Charset.defaultCharset();
            case -1137758282:
                return ((Charset)receiver).name();
            case -1137758281:
                return ((String)receiver).toCharArray();
            case -1137758280:
                return ((String)receiver).trim();
            // printStackTrace writes to standard error; null is returned.
            case -1137758279:
                ((Throwable)receiver).printStackTrace();return null;
            case -1137758278:
                // toUpperCase uses the default locale, so under a Turkish locale "i" becomes a
                // dotted capital I.
                return ((String)receiver).toUpperCase();
            case -1137758277:
                return ((String)receiver).length();
            case -1137758276:
                // indexOf takes an Integer code point and returns -1 when it is absent; a
                // Character argument throws ClassCastException.
                return ((String)receiver).indexOf((Integer)args[0]);
            case -1137758275:
                return ((String)receiver).charAt((Integer)args[0]);
            case -1137758274:
                // Prints the int as unsigned hexadecimal: -1 gives "ffffffff".
                return Integer.toHexString((Integer)args[0]);
            case -1137758273:
                // The end index is exclusive: "hello" with 1 and 3 gives "el".
                return ((String)receiver).substring((Integer)args[0],(Integer)args[1]);
            case -1137758272:
                return ((String)receiver).substring((Integer)args[0]);
            case -1137758271:
                // Parses args[0] in the Integer radix args[1]: "ff" with 16 gives 255; bad digits
                // throw NumberFormatException.
                return Integer.valueOf((String)args[0],(Integer)args[1]);
            case -1137758270:
                return (int) receiver;
            case -1137758269:
                // A code point above 0xFFFF, such as 0x1F600, gives a two-char surrogate pair; an
                // invalid code point throws IllegalArgumentException.
                return Character.toChars((Integer)args[0]);
            case -1137758268:
                return ((String)receiver).concat((String)args[0]);
            case -1137758267:
                // The Character unboxes to char: 'f' in radix 16 gives 15, and a non-digit gives
                // -1.
                return Character.digit((Character)args[0],(Integer)args[1]);
            case -1137758266:
                // Returns how many bytes were read, possibly fewer than the array holds, or -1 at
                // the end of the stream.
                return ((InputStream)receiver).read((byte[])args[0]);
            case -1137758265:
                ((OutputStream)receiver).write((byte[])args[0],(Integer)args[1],(Integer)args[2]);return null;
            case -1137758264:
                return ((Throwable)receiver).toString();
            case -1137758263:
                return Objects.equals((Object)args[0], (Object)args[1]);
            case -1137758262:
                return receiver.equals((Object)args[0]);
            case -1137758261:
                // attachToRoot arrives as a Boolean and unboxes, so it may not be null.
                return ((LayoutInflater)receiver).inflate((Integer)args[0],(ViewGroup)args[1],(Boolean)args[2]);
            case -1137758260:
                ((ViewGroup)receiver).addView((View)args[0]);return null;
            case -1137758259:
                return ((View)receiver).getResources();
            case -1137758258:
                return ((Resources)receiver).getResourceName((Integer)args[0]);
            case -1137758257:
                // Receiverless; returns null on a device without Bluetooth.
                return BluetoothAdapter.getDefaultAdapter();
            case -1137758256:
                ((ThreadPoolExecutor)receiver).execute((Runnable)args[0]);return null;
            case -1137758255:
                // Returns true only if the task was still queued and so was removed.
                return ((ThreadPoolExecutor)receiver).remove((Runnable)args[0]);
            case -1137758254:
                ((ThreadPoolExecutor)receiver).shutdown();return null;
            case -1137758253:
                return ((BluetoothDevice)receiver).getAddress();
            case -1137758252:
                // Returns whether the Runnable entered the message queue.
                return ((Handler)receiver).postDelayed((Runnable)args[0],(Long)args[1]);
            case -1137758251:
                return TextUtils.isEmpty((CharSequence)args[0]);
            case -1137758250:
                return ((BluetoothDevice)receiver).getBondState();
            case -1137758249:
                return ((Iterable)receiver).iterator();
            case -1137758248:
                return ((Iterator)receiver).hasNext();
            case -1137758247:
                return ((Iterator)receiver).next();
            case -1137758246:
                // Returns 0 when granted and -1 when denied.
                return ((Context)receiver).checkSelfPermission((String)args[0]);
            case -1137758245:
                return ((Collection)receiver).add((Object)args[0]);
            case -1137758244:
                return ((List)receiver).contains((Object)args[0]);
            case -1137758243:
                // Fills args[0] if it has room for every element; otherwise returns a new array of
                // the same runtime type.
                return ((Collection)receiver).toArray((Object[])args[0]);
            case -1137758242:
                return ((Activity)receiver).shouldShowRequestPermissionRationale((String)args[0]);
            case -1137758241:
                // Unboxes a Long; an Integer argument throws ClassCastException.
                return Long.hashCode((long)args[0]);
            case -1137758240:
                return ((List)receiver).iterator();
            case -1137758239:
                return ((List)receiver).add((Object)args[0]);
            case -1137758238:
                return ((StringBuilder)receiver).append((boolean)args[0]);
            case -1137758237:
                ((Handler)receiver).removeCallbacksAndMessages((Object)args[0]);return null;
            case -1137758236:
                ((Handler)receiver).removeCallbacks((Runnable)args[0]);return null;
            case -1137758235:
                return ((List)receiver).get((Integer)args[0]);
            case -1137758234:
                return receiver.hashCode();
            // Overlapping ranges in one array copy correctly. Bad ranges throw
            // IndexOutOfBoundsException, and mismatched element types throw ArrayStoreException.
            case -1137758233:
                System.arraycopy((Object)args[0],(Integer)args[1],(Object)args[2],(Integer)args[3],(Integer)args[4]);return null;
            case -1137758232:
                return (short) args[0];
            case -1137758231:
                return ByteBuffer.wrap((byte[])args[0]);
            case -1137758230:
                // Buffers start big-endian; this returns the same buffer, so the result can be
                // used as the next receiver.
                return ((ByteBuffer)receiver).order((ByteOrder)args[0]);
            case -1137758229:
                return ((Buffer)receiver).remaining();
            case -1137758228:
                // The absolute reads here and below use the buffer's byte order and leave the
                // position unchanged.
                return ((ByteBuffer)receiver).get((Integer)args[0]);
            case -1137758227:
                return ((ByteBuffer)receiver).getInt((Integer)args[0]);
            case -1137758226:
                return ((ByteBuffer)receiver).getShort((Integer)args[0]);
            case -1137758225:
                return (byte) args[0];
            case -1137758224:
                return ((Map)receiver).containsKey((Object)args[0]);
            case -1137758223:
                // Returns the value previously stored under the key, or null.
                return ((Map)receiver).put((Object)args[0],(Object)args[1]);
            case -1137758222:
                return ((Set)receiver).remove((Object)args[0]);
            case -1137758221:
                return ((Set)receiver).contains((Object)args[0]);
            case -1137758220:
                return ((ParcelUuid)receiver).getUuid();
            case -1137758219:
                return ((Set)receiver).add((Object)args[0]);
            case -1137758218:
                return Math.min((int)args[0], (int)args[1]);
            case -1137758217:
                return ((Throwable)receiver).getMessage();
            case -1137758216:
                // Sorts in place; a null Comparator means natural ordering.
                Collections.sort((List)args[0],(Comparator)args[1]);return null;
            case -1137758215:
                ((SparseIntArray)receiver).append((Integer)args[0],(Integer)args[1]);return null;
            case -1137758214:
                return Double.hashCode((double)args[0]);
            case -1137758213:
                return Double.compare((double)args[0], (double)args[1]);
            case -1137758212:
                // Calendar.clone returns an Object, which the caller must cast back.
                return ((Calendar)receiver).clone();
            case -1137758211:
                // Calendar fields follow Calendar's own numbering, in which MONTH runs from 0 for
                // January.
                return ((Calendar)receiver).get((Integer)args[0]);
            case -1137758210:
                return ((Calendar)receiver).getTimeInMillis();
            case -1137758209:
                ((Calendar)receiver).set((Integer)args[0],(Integer)args[1]);return null;
            case -1137758208:
                return ((Calendar)receiver).getActualMaximum((Integer)args[0]);
            case -1137758207:
                ((Calendar)receiver).add((Integer)args[0],(Integer)args[1]);return null;
            case -1137758206:
                // setFlags replaces the Intent's flags; addFlags at -1137758152 keeps them and ORs
                // more in.
                return ((Intent)receiver).setFlags((Integer)args[0]);
            case -1137758205:
                ((Context)receiver).startActivity((Intent)args[0]);return null;
            case -1137758204:
                return ((Intent)receiver).getAction();
            case -1137758203:
                return ((String)receiver).equals((Object)args[0]);
            case -1137758202:
                // Copies every extra from the Intent in args[0] into the receiver.
                return ((Intent)receiver).putExtras((Intent)args[0]);
            case -1137758201:
                return ((Intent)receiver).getFlags();
            case -1137758200:
                return ((Intent)receiver).setAction((String)args[0]);
            case -1137758199:
                return ((Context)receiver).getSystemService((String)args[0]);
            case -1137758198:
                return ((UsbManager)receiver).getDeviceList();
            case -1137758197:
                // Casts to HashMap, so any other Map type throws ClassCastException here; the
                // Map.get case -1137758187 accepts any map.
                return ((HashMap)receiver).size();
            case -1137758196:
                return ((HashMap)receiver).get((Object)args[0]);
            case -1137758195:
                return ((StringBuilder)receiver).append((Object)args[0]);
            case -1137758194:
                return ((UUID)receiver).toString();
            case -1137758193:
                return ((UsbDevice)receiver).getDeviceName();
            case -1137758192:
                // Enum.valueOf with a raw Class; a name with no matching constant throws
                // IllegalArgumentException.
                return Enum.valueOf((Class) args[0], (String)args[1]);
            case -1137758191:
                // Unmappable characters become the charset's replacement bytes, and no exception
                // is thrown.
                return ((String)receiver).getBytes((Charset)args[0]);
            // evaluateJavascript must run on the UI thread; the ValueCallback later receives the
            // script's result as a string.
            case -1137758190:
                ((WebView)receiver).evaluateJavascript((String)args[0],(ValueCallback)args[1]);return null;
            case -1137758189:
                return Arrays.toString((byte[])args[0]);
            case -1137758188:
                return ((SparseArray)receiver).get((Integer)args[0]);
            case -1137758187:
                return ((Map)receiver).get((Object)args[0]);
            case -1137758186:
                return ((Calendar)receiver).hashCode();
            case -1137758185:
                return AppWidgetManager.getInstance((Context)args[0]);
            case -1137758184:
                return receiver.getClass();
            case -1137758183:
                return ((AppWidgetManager)receiver).getAppWidgetIds((ComponentName)args[0]);
            case -1137758182:
                ((AppWidgetManager)receiver).updateAppWidget((Integer)args[0],(RemoteViews)args[1]);return null;
            case -1137758181:
                return ((Context)receiver).getPackageName();
            case -1137758180:
                // Narrows to byte, so Integer 300 gives 44.
                return ((Number)receiver).byteValue();
            case -1137758179:
                return ((Bitmap)receiver).getWidth();
            case -1137758178:
                return ((Bitmap)receiver).getHeight();
            // Reads width by height pixels from (x, y) into args[0] from the offset, one row per
            // stride: width 10, height 2 and stride 10 need 20 ints.
            case -1137758177:
                ((Bitmap)receiver).getPixels((int[])args[0],(Integer)args[1],(Integer)args[2],(Integer)args[3],(Integer)args[4],(Integer)args[5],(Integer)args[6]);return null;
            case -1137758176:
                return String.valueOf((int)args[0]);
            case -1137758175:
                return ((ScanResult)receiver).getDevice();
            case -1137758174:
                return ((BluetoothDevice)receiver).getName();
            case -1137758173:
                return ((ScanResult)receiver).isConnectable();
            case -1137758172:
                return ((List)receiver).isEmpty();
            case -1137758171:
                // Receiverless; the string is neither checked nor encoded.
                return Uri.parse((String)args[0]);
            case -1137758170:
                // Returns false when the callback was already registered.
                return ((RemoteCallbackList)receiver).register((IInterface)args[0]);
            case -1137758169:
                return ((HashMap)receiver).put((Object)args[0],(Object)args[1]);
            case -1137758168:
                return ((RemoteCallbackList)receiver).unregister((IInterface)args[0]);
            case -1137758167:
                return ((HashMap)receiver).remove((Object)args[0]);
            case -1137758166:
                // The Message's target is this handler, so sending it through -1137758165 delivers
                // it back to the same handler.
                return ((Handler)receiver).obtainMessage((Integer)args[0],(Object)args[1]);
            case -1137758165:
                return ((Handler)receiver).sendMessage((Message)args[0]);
            case -1137758164:
                return ((Context)receiver).getApplicationContext();
            case -1137758163:
                ((Window)receiver).setFlags((Integer)args[0],(Integer)args[1]);return null;
            case -1137758162:
                ((Window)receiver).clearFlags((Integer)args[0]);return null;
            case -1137758161:
                return ((Context)receiver).getSharedPreferences((String)args[0],(Integer)args[1]);
            case -1137758160:
                // Returns the default in args[1] when the key is absent.
                return ((SharedPreferences)receiver).getString((String)args[0],(String)args[1]);
            case -1137758159:
                return ((Map)receiver).keySet();
            case -1137758158:
                return ((Set)receiver).iterator();
            case -1137758157:
                return ((ByteBuffer)receiver).get();
            case -1137758156:
                return ((ByteBuffer)receiver).getShort();
            case -1137758155:
                // Copies args[2] bytes into args[0] from offset args[1] and advances the position;
                // fewer remaining bytes throw BufferUnderflowException.
                return ((ByteBuffer)receiver).get((byte[])args[0],(Integer)args[1],(Integer)args[2]);
            case -1137758154:
                return ((Map)receiver).size();
            case -1137758153:
                return ((CharSequence)receiver).length();
            case -1137758152:
                return ((Intent)receiver).addFlags((Integer)args[0]);
            case -1137758151:
                ((Activity)receiver).finish();return null;
            case -1137758150:
                return ((Context)receiver).getCacheDir();
            case -1137758149:
                return ((Activity)receiver).getWindow();
            case -1137758148:
                ((Window)receiver).setStatusBarColor((Integer)args[0]);return null;
            case -1137758147:
                return ((Dialog)receiver).getWindow();
            case -1137758146:
                ((Window)receiver).addFlags((Integer)args[0]);return null;
            case -1137758145:
                return ((Window)receiver).getDecorView();
            case -1137758144:
                ((View)receiver).setSystemUiVisibility((Integer)args[0]);return null;
            case -1137758143:
                // Returns an ARGB int; an unrecognised colour string throws
                // IllegalArgumentException.
                return Color.parseColor((String)args[0]);
            case -1137758142:
                return ((Window)receiver).getInsetsController();
            case -1137758141:
                ((WindowInsetsController)receiver).setSystemBarsAppearance((Integer)args[0],(Integer)args[1]);return null;
            case -1137758140:
                // args[1] must be the Object[] of animated values, not a single value.
                return ValueAnimator.ofObject((TypeEvaluator)args[0],(Object[])args[1]);
            case -1137758139:
                return ((ValueAnimator)receiver).getAnimatedValue();
            case -1137758138:
                return ((BluetoothDevice)receiver).getType();
            case -1137758137:
                ((View)receiver).setVisibility((Integer)args[0]);return null;
            case -1137758136:
                ((TextView)receiver).setVisibility((Integer)args[0]);return null;
            case -1137758135:
                // A null args[0] gives the string "null", not null.
                return String.valueOf((Object)args[0]);
            case -1137758134:
                ((TextView)receiver).setText((CharSequence)args[0]);return null;
            case -1137758133:
                return ((Class)receiver).getName();
            case -1137758132:
                return ((ReflectiveOperationException)receiver).toString();
            case -1137758131:
                ((IntentFilter)receiver).addAction((String)args[0]);return null;
            case -1137758130:
                return ((CharSequence)receiver).charAt((Integer)args[0]);
            case -1137758129:
                return Character.isDigit((Character)args[0]);
            case -1137758128:
                // The Character unboxes, so Appendable.append(char) is called; an IOException from
                // the receiver propagates to the caller.
                return ((Appendable)receiver).append((Character)args[0]);
            case -1137758127:
                return ((Rect)receiver).width();
            case -1137758126:
                return ((Calendar)receiver).getActualMinimum((Integer)args[0]);
            case -1137758125:
                ((Calendar)receiver).set((Integer)args[0],(Integer)args[1],(Integer)args[2],(Integer)args[3],(Integer)args[4],(Integer)args[5]);return null;
            case -1137758124:
                // Compares the two calendars' times in milliseconds: negative, zero or positive.
                return ((Calendar)receiver).compareTo((Calendar)args[0]);
            case -1137758123:
                ((Bitmap)receiver).recycle();return null;
            case -1137758122:
                // Entry iteration runs through entrySet, then Set.iterator (-1137758158), HAS_NEXT
                // and NEXT, then getKey and getValue on each entry.
                return ((Map)receiver).entrySet();
            case -1137758121:
                return ((Map.Entry)receiver).getKey();
            case -1137758120:
                return ((Map.Entry)receiver).getValue();
            case -1137758119:
                return Arrays.toString((Object[])args[0]);
            case -1137758118:
                return ((SharedPreferences)receiver).getBoolean((String)args[0],(Boolean)args[1]);
            case -1137758117:
                return ((SharedPreferences)receiver).edit();
            case -1137758116:
                // Returns the editor so more puts can follow; nothing is stored until apply.
                return ((SharedPreferences.Editor)receiver).putBoolean((String)args[0],(Boolean)args[1]);
            case -1137758115:
                ((SharedPreferences.Editor)receiver).apply();return null;
            case -1137758114:
                return ((Intent)receiver).getDataString();
            case -1137758113:
                return ((ArrayList)receiver).add((Object)args[0]);
            case -1137758112:
                return ((ArrayList)receiver).size();
            case -1137758111:
                ((ActionBar)receiver).hide();return null;
            case -1137758110:
                return ((JobInfo.Builder)receiver).build();
            case -1137758109:
                return ((Bundle)receiver).get((String)args[0]);
            case -1137758108:
                return ((Buffer)receiver).limit();
            case -1137758107:
                ((JobScheduler)receiver).cancel((Integer)args[0]);return null;
            case -1137758106:
                return ((File)receiver).getAbsolutePath();
            case -1137758105:
                return ((BluetoothManager)receiver).getAdapter();
            case -1137758104:
                return ((Resources)receiver).getDisplayMetrics();
            case -1137758103:
                return ((Intent)receiver).getExtras();
            case -1137758102:
                return ((View)receiver).getVisibility();
            case -1137758101:
                return ((Context)receiver).getString((Integer)args[0]);
            case -1137758100:
                return ((String)receiver).matches((String)args[0]);
            case -1137758099:
                return ((BluetoothAdapter)receiver).isEnabled();
            case -1137758098:
                // Integer.hashCode returns the int itself.
                return Integer.hashCode((int)args[0]);
            case -1137758097:
                // Returns null, not an empty array, when the receiver is not a readable directory.
                return ((File)receiver).listFiles();
            case -1137758096:
                ((ViewGroup)receiver).removeAllViews();return null;
            case -1137758095:
                // Returns 1 for success or 0 for failure.
                return ((JobScheduler)receiver).schedule((JobInfo)args[0]);
            case -1137758094:
                // The latency must be a Long; an Integer throws ClassCastException.
                return ((JobInfo.Builder)receiver).setMinimumLatency((Long)args[0]);
            case -1137758093:
                ((View)receiver).setPadding((Integer)args[0],(Integer)args[1],(Integer)args[2],(Integer)args[3]);return null;
            case -1137758092:
                ((Toast)receiver).show();return null;
            case -1137758091:
                return ((String)receiver).equalsIgnoreCase((String)args[0]);
            case -1137758090:
                // Reads the clock; the receiver and arguments are ignored.
                return System.currentTimeMillis();
            case -1137758089:
                return Toast.makeText((Context)args[0],(CharSequence)args[1],(Integer)args[2]);
        }
        // Reached only by a routing value with no case; it returns null just as the void cases do,
        // so callers can't tell the two apart.
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        // Only the arity differs: a call passing an int and an Object[] resolves to the int
        // overload, while one passing separate arguments, none, or a boxed Integer resolves here.
        // A null routing constant throws NullPointerException at intValue.
        return invoke(receiver, routingConstant.intValue(), args);
    }

    // Hands the call on to invoke(receiver, routingConstant, args).
    public static Object call(Object receiver, int routingConstant, Object[] args) throws Throwable {
        // Catches nothing, so any exception from the called method reaches the caller unchanged.
        return invoke(receiver, routingConstant, args);
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object call(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        // A null routing constant throws NullPointerException before invoke runs.
        return invoke(receiver, routingConstant.intValue(), args);
    }

    // Hands the call on to invoke(receiver, routingConstant, args).
    public static Object dispatch(Object receiver, int routingConstant, Object[] args) throws Throwable {
        // Forwarding adds no behaviour: any routing value works here just as it does in invoke.
        return invoke(receiver, routingConstant, args);
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object dispatch(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        // A null routing constant throws NullPointerException before invoke runs.
        return invoke(receiver, routingConstant.intValue(), args);
    }

    // Hands the call on to invoke(receiver, routingConstant, args).
    public static Object invokeMethod(Object receiver, int routingConstant, Object[] args) throws Throwable {
        // Exceptions from the called method propagate unwrapped.
        return invoke(receiver, routingConstant, args);
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invokeMethod(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        // Null routing constants throw NullPointerException here.
        return invoke(receiver, routingConstant.intValue(), args);
    }

    /**
     * Returns null for any input and reads none of its parameters; it does not pass the call on to
     * invoke.
     */
    public static Object invokeFallback(Object receiver, int routingConstant, Object[] args) throws Throwable {
        return null;
    }
}
