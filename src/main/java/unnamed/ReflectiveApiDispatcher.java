package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanSettings;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.drawable.VectorDrawable;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.security.Key;
import java.security.KeyStore;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.json.JSONArray;

public class ReflectiveApiDispatcher {

    public static final int decodedIntKey001 = Integer.parseInt(StringDecoder.decodeKeyDataKey(-293480224, new byte[] {}, -2059138400, false));

    public static final int decodedIntKey002 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKeyKey(new byte[] {}, 2096447654, -834369986, -1177234308, -1861557140, false));

    public static final int decodedIntKey003 = Integer.parseInt(StringDecoder.decodeKeyDataKey(-470102310, new byte[] {}, 325044877, false));

    public static final int decodedIntKey004 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyKeyData(-1504878645, 1339106946, -83569270, -255994295, new byte[] {}, false));

    public static final int decodedIntKey005 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKey(298832517, new byte[] {}, -1618769193, -721338612, false));

    public static final int decodedIntKey006 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKey(-1510646463, 123103886, new byte[] {}, 364514834, false));

    public static final int decodedIntKey007 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(1474572797, new byte[] {}, -1296174963, 191484132, -1316556072, false));

    public static final int decodedIntKey008 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(1070210594, new byte[] {}, 519969557, 947592758, 388436321, false));

    public static final int decodedIntKey009 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKey(new byte[] {}, 45933272, -1202548, -1446374470, false));

    public static final int decodedIntKey010 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(-1544078156, new byte[] {}, 447527947, 609510079, -987626003, false));

    public static final int decodedIntKey011 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKey(1503332207, 821581501, new byte[] {}, 1237740831, false));

    public static final int decodedIntKey012 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyDataKey(-1923354804, -1940251035, 1824550957, new byte[] {}, 669032843, false));

    public static final int decodedIntKey013 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(-756140015, new byte[] {}, -2044566004, -1335545030, 1363147880, false));

    public static final int decodedIntKey014 = Integer.parseInt(StringDecoder.decodeKeyKeyData(47982565, -694408959, new byte[] {}, false));

    public static final int decodedIntKey015 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKey(new byte[] {}, -1753687842, 1653486065, 685264240, false));

    public static final int decodedIntKey016 = Integer.parseInt(StringDecoder.decodeKeyKeyData(-257570455, -1112079176, new byte[] {}, false));

    public static final int decodedIntKey017 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKey(-1562950107, 327227293, new byte[] {}, -803092544, false));

    public static final int decodedIntKey018 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyKeyData(838501106, 880083137, 173860885, -1621645278, new byte[] {}, false));

    public static final int decodedIntKey019 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKeyKey(new byte[] {}, 1843577551, -967468447, -1345041809, 1172863597, false));

    public static final int decodedIntKey020 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKey(76179335, new byte[] {}, 1897798162, 645050356, false));

    public static final int decodedIntKey021 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKey(-489539970, new byte[] {}, -1083047821, -695515928, false));

    public static final int decodedIntKey022 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKey(-1871009910, new byte[] {}, 1850228931, 734524205, false));

    public static final int decodedIntKey023 = Integer.parseInt(StringDecoder.decodeKeyKeyData(-914527161, -1271723345, new byte[] {}, false));

    public static final int decodedIntKey024 = Integer.parseInt(StringDecoder.decodeKeyKeyData(-1560179362, 1970239420, new byte[] {}, false));

    public static final int decodedIntKey025 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKey(-1199639703, new byte[] {}, 874759841, 1561922303, false));

    public static final int decodedIntKey026 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(-2075298740, new byte[] {}, 1167025083, -83651326, -1936501513, false));

    public static final int decodedIntKey027 = Integer.parseInt(StringDecoder.decodeKeyDataKey(-1574593350, new byte[] {}, -270053005, false));

    public static final int decodedIntKey028 = Integer.parseInt(StringDecoder.decodeKeyKeyData(827410826, -46394364, new byte[] {}, false));

    public static final int decodedIntKey029 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyDataKey(-1617904178, 995779687, 635540521, new byte[] {}, 820416625, false));

    public static final int decodedIntKey030 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKey(1116232226, new byte[] {}, -283800448, -1659874406, false));

    public static final int decodedIntKey031 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyKeyData(681828745, -438039851, -334932814, -639220947, new byte[] {}, false));

    public static final int decodedIntKey032 = Integer.parseInt(StringDecoder.decodeDataKeyKey(new byte[] {}, 94316393, 767468676, false));

    public static final int decodedIntKey033 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyData(-255252351, 1716418493, 925783874, new byte[] {}, false));

    public static final int decodedIntKey034 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKeyKey(1247705745, 1858400857, new byte[] {}, 1771044137, 627986615, false));

    public static final int decodedIntKey035 = Integer.parseInt(StringDecoder.decodeKeyDataKey(900640648, new byte[] {}, -968122201, false));

    public static final int decodedIntKey036 = Integer.parseInt(StringDecoder.decodeDataKeyKey(new byte[] {}, -890844042, 1689707937, false));

    public static final int decodedIntKey037 = Integer.parseInt(StringDecoder.decodeDataKeyKey(new byte[] {}, -1218245941, 1470424065, false));

    public static final int decodedIntKey038 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyKeyData(2056620134, -1172952868, -1468838287, -446152666, new byte[] {}, false));

    public static final int decodedIntKey039 = Integer.parseInt(StringDecoder.decodeKeyKeyData(1032421550, 1150350707, new byte[] {}, false));

    public static final int decodedIntKey040 = Integer.parseInt(StringDecoder.decodeKeyKeyData(-465906243, 1599972762, new byte[] {}, false));

    public static final int decodedIntKey041 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(-45893759, new byte[] {}, 2088642866, -1801271485, -762565527, false));

    public static final int decodedIntKey042 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKeyKey(-1018999069, -2022938919, new byte[] {}, -2040022384, 968296870, false));

    public static final int decodedIntKey043 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKey(-1706630944, new byte[] {}, -800716650, 1899009625, false));

    public static final int decodedIntKey044 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKey(new byte[] {}, -979368278, 1787948063, 404276481, false));

    public static final int decodedIntKey045 = Integer.parseInt(StringDecoder.decodeKeyKeyData(-241194908, -433194408, new byte[] {}, false));

    public static final int decodedIntKey046 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKeyKey(138846346, 2007839677, new byte[] {}, -243964358, 1268576807, false));

    public static final int decodedIntKey047 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKeyKey(1677218358, 1671301211, new byte[] {}, -464161276, -2129325451, false));

    public static final int decodedIntKey048 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKey(new byte[] {}, 2010407074, 915547331, -577359632, false));

    public static final int decodedIntKey049 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKey(1878605584, 1126826909, new byte[] {}, -1889510733, false));

    public static final int decodedIntKey050 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKey(700455264, 1051110536, new byte[] {}, 418137814, false));

    public static final int decodedIntKey051 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyDataKey(1771714027, -1337069682, 1283145464, new byte[] {}, -294831788, false));

    public static final int decodedIntKey052 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyData(1459752208, 1743397030, -615217280, new byte[] {}, false));

    public static final int decodedIntKey053 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyKeyData(842585524, 1476843517, -2050982391, -1017964451, new byte[] {}, false));

    public static final int decodedIntKey054 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(264831602, new byte[] {}, 1136581927, -918416548, 1359143648, false));

    public static final int decodedIntKey055 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKey(1108547306, new byte[] {}, 798607327, 1792709464, false));

    public static final int decodedIntKey056 = Integer.parseInt(StringDecoder.decodeDataKeyKey(new byte[] {}, 441357265, -1628726776, false));

    public static final int decodedIntKey057 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKeyKey(-2122240913, 921011238, new byte[] {}, -14246115, 232649975, false));

    public static final int decodedIntKey058 = Integer.parseInt(StringDecoder.decodeKeyKeyData(564196956, -34392882, new byte[] {}, false));

    public static final int decodedIntKey059 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKey(new byte[] {}, 983391644, -1187924477, 9737013, false));

    public static final int decodedIntKey060 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyDataKey(-1288863406, -1378844578, -955078208, new byte[] {}, -1745761784, false));

    public static final int decodedIntKey061 = Integer.parseInt(StringDecoder.decodeDataKeyKey(new byte[] {}, 116675642, -1452406828, false));

    public static final int decodedIntKey062 = Integer.parseInt(StringDecoder.decodeDataKeyKey(new byte[] {}, 921356995, -1807435739, false));

    public static final int decodedIntKey063 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKeyKey(new byte[] {}, -549426084, -732398865, 789762514, -1805005013, false));

    public static final int decodedIntKey064 = Integer.parseInt(StringDecoder.decodeKeyDataKey(-518414579, new byte[] {}, 1407722196, false));

    public static final int decodedIntKey065 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKeyKey(-1415145920, -2136523321, new byte[] {}, 1262410644, 942934524, false));

    public static final int decodedIntKey066 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyKeyData(-2016441312, 1985720229, -1639261012, -869258344, new byte[] {}, false));

    public static final int decodedIntKey067 = Integer.parseInt(StringDecoder.decodeKeyKeyData(1316955532, 7186528, new byte[] {}, false));

    public static final int decodedIntKey068 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyKeyData(443536170, 2105747630, -1014451711, -1942640709, new byte[] {}, false));

    public static final int decodedIntKey069 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyKeyData(-980091958, -1552879135, -13575993, 320564695, new byte[] {}, false));

    public static final int decodedIntKey070 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyDataKey(2138906072, 1869457219, -193159842, new byte[] {}, 402857143, false));

    public static final int decodedIntKey071 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKey(new byte[] {}, -1639833617, 1774913302, 1870549502, false));

    public static final int decodedIntKey072 = Integer.parseInt(StringDecoder.decodeDataKeyKey(new byte[] {}, 779036445, 1784010551, false));

    public static final int decodedIntKey073 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyData(-2000806094, -1615744921, 1855117469, new byte[] {}, false));

    public static final int decodedIntKey074 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyDataKey(1037763611, -601577499, 2007849185, new byte[] {}, 845576487, false));

    public static final int decodedIntKey075 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyData(1015700330, 289479545, 1232672564, new byte[] {}, false));

    public static final int decodedIntKey076 = Integer.parseInt(StringDecoder.decodeKeyKeyData(1121754916, -406031426, new byte[] {}, false));

    public static final int decodedIntKey077 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKey(-1063358329, -718561679, new byte[] {}, 1150513362, false));

    public static final int decodedIntKey078 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKey(-1057254549, -1906618397, new byte[] {}, 1084726547, false));

    public static final int decodedIntKey079 = Integer.parseInt(StringDecoder.decodeKeyKeyData(1744695707, 521898970, new byte[] {}, false));

    public static final int decodedIntKey080 = Integer.parseInt(StringDecoder.decodeKeyDataKey(2135891039, new byte[] {}, -1482408891, false));

    public static final int decodedIntKey081 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKey(new byte[] {}, 752913076, -413426088, 237604812, false));

    public static final int decodedIntKey082 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKey(1840712411, new byte[] {}, 1364488360, 512958144, false));

    public static final int decodedIntKey083 = Integer.parseInt(StringDecoder.decodeKeyKeyData(53171275, -1623021731, new byte[] {}, false));

    public static final int decodedIntKey084 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyData(486616979, -1505604871, -1342874627, new byte[] {}, false));

    public static final int decodedIntKey085 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyKeyData(-564982317, -918478659, 1777895610, 1286339814, new byte[] {}, false));

    public static final int decodedIntKey086 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKey(-1690771683, -188228133, new byte[] {}, 531242260, false));

    public static final int decodedIntKey087 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyData(-1910712372, 150744574, 290660738, new byte[] {}, false));

    public static final int decodedIntKey088 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKeyKey(new byte[] {}, 1582744829, -1153189157, -1962580057, -1862276989, false));

    public static final int decodedIntKey089 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKey(308845962, 458674174, new byte[] {}, 26615919, false));

    public static final int decodedIntKey090 = Integer.parseInt(StringDecoder.decodeKeyKeyData(1682817209, -1158252043, new byte[] {}, false));

    public static final int decodedIntKey091 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKey(new byte[] {}, -928965698, 2019211272, -778915871, false));

    public static final int decodedIntKey092 = Integer.parseInt(StringDecoder.decodeKeyDataKey(123735060, new byte[] {}, -1051189261, false));

    public static final int decodedIntKey093 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyData(180689, -565748918, 1594047609, new byte[] {}, false));

    public static final int decodedIntKey094 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyData(835074346, 1009601578, 1889758668, new byte[] {}, false));

    public static final int decodedIntKey095 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyDataKey(408343339, 1868061035, -524623680, new byte[] {}, -12816062, false));

    public static final int decodedIntKey096 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(903151927, new byte[] {}, 1007069723, -235443794, -1042073313, false));

    public static final int decodedIntKey097 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyDataKey(484124825, 1845326824, -1861505037, new byte[] {}, 1049262726, false));

    public static final int decodedIntKey098 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(1406526058, new byte[] {}, -1302031704, 1191136758, 18062008, false));

    public static final int decodedIntKey099 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(-791264246, new byte[] {}, -1217846650, 1423984671, -1675965711, false));

    public static final int decodedIntKey100 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyKeyData(1714144585, -1374515046, -1318502031, 847763722, new byte[] {}, false));

    public static final int decodedIntKey101 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(-2032704419, new byte[] {}, -443733556, 905774106, -42806288, false));

    public static final int decodedIntKey102 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKeyKey(new byte[] {}, 1713266161, 1357749577, 1561224416, -2006930, false));

    public static final int decodedIntKey103 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKey(-935018828, -1233688858, new byte[] {}, 1923295778, false));

    public static final int decodedIntKey104 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKey(-83883482, new byte[] {}, -61812653, -946276711, false));

    public static final int decodedIntKey105 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyDataKey(-2043736094, 1201674890, 1495082217, new byte[] {}, 2055697599, false));

    public static final int decodedIntKey106 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKeyKey(-1330832828, 1431833664, new byte[] {}, -1997277056, 365245749, false));

    public static final int decodedIntKey107 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyData(1899678660, 1804062032, 1135705012, new byte[] {}, false));

    public static final int decodedIntKey108 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(140067730, new byte[] {}, 91380232, 1388752636, 480213188, false));

    public static final int decodedIntKey109 = Integer.parseInt(StringDecoder.decodeDataKeyKey(new byte[] {}, 2084913472, -1969764851, false));

    public static final int decodedIntKey110 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKeyKey(-1354381736, 493670292, new byte[] {}, -78034235, -92883960, false));

    public static final int decodedIntKey111 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKey(137281249, 983295988, new byte[] {}, 965202363, false));

    public static final int decodedIntKey112 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKey(new byte[] {}, -1553711138, -41717724, 328199931, false));

    public static final int decodedIntKey113 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyDataKey(-1548523621, 46931181, 583087623, new byte[] {}, 362291037, false));

    public static final int decodedIntKey114 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyDataKey(-977224485, 648437938, 1366389501, new byte[] {}, 1496078379, false));

    public static final int decodedIntKey115 = Integer.parseInt(StringDecoder.decodeKeyKeyData(1504888382, 1549193161, new byte[] {}, false));

    public static final int decodedIntKey116 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKey(-904592839, -39118443, new byte[] {}, -1285265202, false));

    public static final int decodedIntKey117 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyKeyData(-429081057, 1503342476, 248623911, -208948691, new byte[] {}, false));

    public static final int decodedIntKey118 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyDataKey(1431633490, 884184703, -1102532169, new byte[] {}, -1243703288, false));

    public static final int decodedIntKey119 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKey(new byte[] {}, -672546560, -915301073, 2080041409, false));

    public static final int decodedIntKey120 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKeyKey(new byte[] {}, -1394411265, -2067453700, -987894679, -335301535, false));

    public static final int decodedIntKey121 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKeyKey(new byte[] {}, 1141306499, -377837663, 1344834526, -654073678, false));

    public static final int decodedIntKey122 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyKeyData(1534621538, 1521364726, 673989679, -472265962, new byte[] {}, false));

    public static final int decodedIntKey123 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKey(new byte[] {}, -1178982334, -1971633413, 178226591, false));

    public static final int decodedIntKey124 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyDataKey(-1867197584, 1871840797, -1190467564, new byte[] {}, -1814374324, false));

    public static final int decodedIntKey125 = Integer.parseInt(StringDecoder.decodeKeyDataKey(-60621874, new byte[] {}, 1768548539, false));

    public static final int decodedIntKey126 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(1409129514, new byte[] {}, 1251268452, 1504440658, -1196910758, false));

    public static final int decodedIntKey127 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(-1066498269, new byte[] {}, -939792382, -1099204739, 652904521, false));

    public static final int decodedIntKey128 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKeyKey(new byte[] {}, -991146176, 739358805, 1423804213, 711858911, false));

    public static final int decodedIntKey129 = Integer.parseInt(StringDecoder.decodeKeyKeyData(-1111118668, -137586531, new byte[] {}, false));

    public static final int decodedIntKey130 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(-775915569, new byte[] {}, 1730095849, -1949351593, 1640445141, false));

    public static final int decodedIntKey131 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKey(new byte[] {}, 829376824, 369489886, -1038206194, false));

    public static final int decodedIntKey132 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyKeyData(525892895, -909370826, -1928308993, -1247783543, new byte[] {}, false));

    public static final int decodedIntKey133 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKeyKey(new byte[] {}, 853863033, -630206061, -955994747, 36781749, false));

    public static final int decodedIntKey134 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKey(406650480, 415769874, new byte[] {}, -1677242802, false));

    public static final int decodedIntKey135 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKey(1998016520, 981798819, new byte[] {}, -851331172, false));

    public static final int decodedIntKey136 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKeyKey(893905938, 704102020, new byte[] {}, 1851074358, -1406165760, false));

    public static final int decodedIntKey137 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKey(-120147799, 788094154, new byte[] {}, 1319872958, false));

    public static final int decodedIntKey138 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKeyKey(-69070192, 2005677462, new byte[] {}, 874965426, -309330550, false));

    public static final int decodedIntKey139 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKeyKey(new byte[] {}, 1813608939, -1264665535, 1219457206, 17669003, false));

    public static final int decodedIntKey140 = Integer.parseInt(StringDecoder.decodeKeyKeyData(2033443570, 790079427, new byte[] {}, false));

    public static final int decodedIntKey141 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKey(new byte[] {}, 1267216777, 1248364304, 1581140166, false));

    public static final int decodedIntKey142 = Integer.parseInt(StringDecoder.decodeDataKeyKey(new byte[] {}, 1570538626, -764056673, false));

    public static final int decodedIntKey143 = Integer.parseInt(StringDecoder.decodeDataKeyKey(new byte[] {}, 1141383214, -356306954, false));

    public static final int decodedIntKey144 = Integer.parseInt(StringDecoder.decodeDataKeyKey(new byte[] {}, 1426440396, -976216612, false));

    public static final int decodedIntKey145 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(348060200, new byte[] {}, -462798828, 1773138566, 98969856, false));

    public static final int decodedIntKey146 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyDataKey(-1044350675, 1545886274, 941976064, new byte[] {}, -1209281015, false));

    public static final int decodedIntKey147 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(399137011, new byte[] {}, -318679670, -977127092, 962714524, false));

    public static final int decodedIntKey148 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKey(new byte[] {}, 1836591666, -868525250, 1943364807, false));

    public static final int decodedIntKey149 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyData(1494610192, -586443828, -1766389783, new byte[] {}, false));

    public static final int decodedIntKey150 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKey(-2073672756, 723010348, new byte[] {}, 366846695, false));

    public static final int decodedIntKey151 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyDataKey(597487761, 1801004523, -1802107639, new byte[] {}, 1344169344, false));

    public static final int decodedIntKey152 = Integer.parseInt(StringDecoder.decodeDataKeyKeyKey(new byte[] {}, 1720780240, 2034553384, 242208309, false));

    public static final int decodedIntKey153 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(-1879508456, new byte[] {}, 832670115, 1076690337, 1216876144, false));

    public static final int decodedIntKey154 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyDataKey(2062411187, -41224539, -1526912040, new byte[] {}, -1070628802, false));

    public static final int decodedIntKey155 = Integer.parseInt(StringDecoder.decodeKeyKeyData(-1719255204, 1599461330, new byte[] {}, false));

    public static final int decodedIntKey156 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKey(-1616827206, -1915821142, new byte[] {}, -1515851812, false));

    public static final int decodedIntKey157 = Integer.parseInt(StringDecoder.decodeKeyDataKeyKeyKey(-1017687351, new byte[] {}, 36670368, -1233992317, -1409687555, false));

    public static final int decodedIntKey158 = Integer.parseInt(StringDecoder.decodeKeyKeyKeyDataKey(-1656218299, -646902735, -1646607914, new byte[] {}, 1199598381, false));

    public static final int decodedIntKey159 = Integer.parseInt(StringDecoder.decodeKeyKeyDataKey(162362880, -1092711829, new byte[] {}, 1615725023, false));

    // Routing constants under the names callers use; each is the label of the switch case that makes the call
    // its name and arguments say.
    public static final int A2DP_CONNECTED_DEVICES_METHOD = -1137757562;
    public static final int A2DP_CONNECTION_STATE_METHOD = -1137757564;
    public static final int ADD_ACTION = -1137757723;
    public static final int BUILD = -1137757709;
    public static final int CONNECTION_PRIORITY = -1137757584;
    public static final int contextCheckId = -1137757651;
    public static final int DEAL_DEEP_URL = -1137757572;
    public static final int DEVICE_STRING = -1137757681;
    public static final int DISCOVER_SERVICES = -1137757690;
    public static final int GET_ACTION = -1137757712;
    public static final int GET_CLASS = -1137757713;
    public static final int GET_LOOPER = -1137757685;
    public static final int GET_PACKAGE_MANAGER = -1137757714;
    public static final int GET_PACKAGE_NAME = -1137757715;
    public static final int GET_REMOTE_DEVICE_METHOD = -1137757582;
    public static final int GET_SHORT_EXTRA = -1137757682;
    public static final int GET_STRING_EXTRA = -1137757716;
    public static final int HEADSET_CONNECTED_DEVICES_METHOD = -1137757561;
    public static final int HEADSET_CONNECTION_STATE_METHOD = -1137757565;
    public static final int INT_VALUE = -1137757717;
    public static final int INTEGER_VALUE_OF = -1137757718;
    public static final int OP_IS_GRANTED = -1137757568;
    public static final int PARCEL_WRITE_LONG = -1137757688;
    public static final int PARCEL_WRITE_TYPED_ARRAY = -1137757574;
    public static final int PARCEL_WRITE_TYPED_LIST = -1137757573;
    public static final int PROFILE_CONNECTION_STATE_METHOD = -1137757563;
    public static final int PUT_EXTRAS = -1137757719;
    public static final int PUT_INT = -1137757720;
    public static final int QUIT = -1137757684;
    public static final int readStrongBinderKey = -1137757627;
    public static final int REQUEST_MTU = -1137757585;
    public static final int requestUpdatesOp = -1137757618;
    public static final int setWebViewKey = -1137757613;
    public static final int sendToTargetKey = -1137757612;
    public static final int referentKey = -1137757611;
    public static final int SET_LEGACY = -1137757710;
    public static final int SET_PHY = -1137757711;
    public static final int SIZE = -1137757650;
    public static final int START_SERVICE = -1137757721;
    public static final int STOP_SERVICE = -1137757722;
    public static final int STRING_MATCH = -1137757683;
    public static final int webCheckMethodKey = -1137757651;

    // Runs the platform call selected by apiId; void calls and unknown ids return null.
    public static Object invokeApi(Object receiver, int apiId, Object[] args) throws Throwable {
        switch (apiId) {
            case -1137757711: return ((ScanSettings.Builder) receiver).setPhy((Integer) args[0]);
            case -1137757710: return ((ScanSettings.Builder) receiver).setLegacy((Boolean) args[0]);
            case -1137757709: return ((ScanSettings.Builder) receiver).build();
            case -1137757708: return ((ScanRecord) receiver).getAdvertiseFlags();
            case -1137757707: return ((ScanRecord) receiver).getManufacturerSpecificData();
            case -1137757706: return ((ScanRecord) receiver).getServiceData();
            case -1137757705: return ((ScanRecord) receiver).getServiceUuids();
            case -1137757704: return ((ScanRecord) receiver).getDeviceName();
            case -1137757703: return ((ScanRecord) receiver).getServiceSolicitationUuids();
            case -1137757702: return ((SparseArray<?>) receiver).size();
            case -1137757701: return ((SparseArray<?>) receiver).valueAt((Integer) args[0]);
            case -1137757700: return ((SparseArray<?>) receiver).keyAt((Integer) args[0]);
            case -1137757699: return ((Map<?, ?>) receiver).isEmpty();
            case -1137757698: return ((Intent) receiver).getExtras();
            case -1137757697: return ((Bundle) receiver).get((String) args[0]);
            case -1137757696: return ((Set<?>) receiver).removeAll((Collection<?>) args[0]);
            case -1137757695: return ((EditText) receiver).getText();
            case -1137757694: ((EditText) receiver).setInputType((Integer) args[0]); return null;
            case -1137757693: ((Button) receiver).setVisibility((Integer) args[0]); return null;
            case -1137757692: return ((EditText) receiver).getWindowToken();
            case -1137757691: return ((InputMethodManager) receiver).hideSoftInputFromWindow((IBinder) args[0], ((Integer) args[1]).intValue());
            case -1137757690: return ((BluetoothGatt) receiver).discoverServices();
            case -1137757689: return Math.max(((Long) args[0]).longValue(), ((Long) args[1]).longValue());
            case -1137757688: ((Parcel) receiver).writeLong((Long) args[0]); return null;
            case -1137757687: ((Button) receiver).setText((CharSequence) args[0]); return null;
            case -1137757686: return ((ViewGroup) receiver).getChildCount();
            case -1137757685: return ((HandlerThread) receiver).getLooper();
            case -1137757684: return ((HandlerThread) receiver).quit();
            case -1137757683: return ((String) receiver).contains((CharSequence) args[0]);
            case -1137757682: return ((Intent) receiver).getShortExtra((String) args[0], (Short) args[1]);
            case -1137757681: return ((BluetoothDevice) receiver).toString();
            case -1137757680: return ((BluetoothAdapter) receiver).isDiscovering();
            case -1137757679: return ((BluetoothAdapter) receiver).cancelDiscovery();
            case -1137757678: return ((BluetoothAdapter) receiver).startDiscovery();
            case -1137757677: return Cipher.getInstance((String) args[0]);
            case -1137757676: ((Cipher) receiver).init(((Integer) args[0]).intValue(), (Key) args[1]); return null;
            case -1137757675: return ((Cipher) receiver).doFinal((byte[]) args[0]);
            case -1137757674: return ((Cipher) receiver).getIV();
            case -1137757673: return KeyStore.getInstance((String) args[0]);
            case -1137757672: ((KeyStore) receiver).load((KeyStore.LoadStoreParameter) args[0]); return null;
            case -1137757671: return ((KeyStore) receiver).getEntry((String) args[0], (KeyStore.ProtectionParameter) args[1]);
            case -1137757670: return ((KeyStore.SecretKeyEntry) receiver).getSecretKey();
            case -1137757669: return KeyGenerator.getInstance((String) args[0], (String) args[1]);
            case -1137757668: return ((KeyGenParameterSpec.Builder) receiver).setBlockModes((String[]) args[0]);
            case -1137757667: return ((KeyGenParameterSpec.Builder) receiver).setEncryptionPaddings((String[]) args[0]);
            case -1137757666: return ((KeyGenParameterSpec.Builder) receiver).build();
            case -1137757665: ((KeyGenerator) receiver).init((AlgorithmParameterSpec) args[0]); return null;
            case -1137757664: return ((KeyGenerator) receiver).generateKey();
            case -1137757663: return ((SharedPreferences) receiver).getInt((String) args[0], (Integer) args[1]);
            case -1137757662: return ((SharedPreferences.Editor) receiver).putInt((String) args[0], (Integer) args[1]);
            case -1137757661: return ((SharedPreferences.Editor) receiver).clear();
            case -1137757660: return ((SharedPreferences.Editor) receiver).putLong((String) args[0], (Long) args[1]);
            case -1137757659: return ((SharedPreferences) receiver).getLong((String) args[0], (Long) args[1]);
            case -1137757658: return ((ComponentName) receiver).getPackageName();
            case -1137757657: return Looper.getMainLooper();
            case -1137757656: ((Context) receiver).sendBroadcast((Intent) args[0]); return null;
            case -1137757655: return ((LayoutInflater) receiver).inflate(((Integer) args[0]).intValue(), (ViewGroup) args[1]);
            case -1137757654: return ((ViewPropertyAnimator) receiver).setDuration((Long) args[0]);
            case -1137757653: return ((ViewPropertyAnimator) receiver).alpha((Float) args[0]);
            case -1137757652: ((ViewPropertyAnimator) receiver).start(); return null;
            case -1137757651: return Settings.canDrawOverlays((Context) args[0]);
            case -1137757650: return ((Set<?>) receiver).size();
            case -1137757649: return ((File) receiver).getCanonicalPath();
            case -1137757648: ((Map<?, ?>) receiver).clear(); return null;
            case -1137757647: return PendingIntent.getService((Context) args[0], (Integer) args[1], (Intent) args[2], (Integer) args[3]);
            case -1137757646: return ((Context) receiver).getSystemService((Class<?>) args[0]);
            case -1137757645: return ((Class<?>) receiver).getSimpleName();
            case -1137757644: return ((BluetoothAdapter) receiver).getProfileProxy((Context) args[0], (BluetoothProfile.ServiceListener) args[1], (Integer) args[2]);
            case -1137757643: return ((ContentResolver) receiver).getType((Uri) args[0]);
            case -1137757642: return Looper.myLooper();
            case -1137757641: return ((Context) receiver).bindService((Intent) args[0], (ServiceConnection) args[1], ((Integer) args[2]).intValue());
            case -1137757640: ((Context) receiver).unbindService((ServiceConnection) args[0]); return null;
            case -1137757639: return ((Activity) receiver).getSharedPreferences((String) args[0], ((Integer) args[1]).intValue());
            case -1137757638: return ClipData.newUri((ContentResolver) args[0], (CharSequence) args[1], (Uri) args[2]);
            case -1137757637: ((Intent) receiver).setClipData((ClipData) args[0]); return null;
            case -1137757636: ((ContentValues) receiver).put((String) args[0], (String) args[1]); return null;
            case -1137757635: return MediaStore.Downloads.getContentUri((String) args[0]);
            case -1137757634: return Uri.fromParts((String) args[0], (String) args[1], (String) args[2]);
            case -1137757633: return ((ConnectivityManager) receiver).getRestrictBackgroundStatus();
            case -1137757632: return ((ConnectivityManager) receiver).getActiveNetwork();
            case -1137757631: return ((Parcelable.Creator<?>) receiver).createFromParcel((Parcel) args[0]);
            case -1137757630: ((Parcelable) receiver).writeToParcel((Parcel) args[0], (Integer) args[1]); return null;
            case -1137757629: return ((IBinder) receiver).queryLocalInterface((String) args[0]);
            case -1137757628: ((Parcel) receiver).enforceInterface((String) args[0]); return null;
            case -1137757627: return ((Parcel) receiver).readStrongBinder();
            case -1137757626: ((Parcel) receiver).writeNoException(); return null;
            case -1137757625: ((ScrollView) receiver).setScrollContainer((Boolean) args[0]); return null;
            case -1137757624: ((TextView) receiver).setBackgroundTintList((ColorStateList) args[0]); return null;
            case -1137757623: return ((LinearLayout) receiver).getLayoutParams();
            case -1137757622: ((ViewGroup.MarginLayoutParams) receiver).setMargins((Integer) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3]); return null;
            case -1137757621: ((LinearLayout) receiver).setVisibility((Integer) args[0]); return null;
            case -1137757620: ((Animation) receiver).setInterpolator((Interpolator) args[0]); return null;
            case -1137757619: ((Animation) receiver).setDuration((Long) args[0]); return null;
            case -1137757618: ((LocationManager) receiver).requestLocationUpdates((String) args[0], ((Long) args[1]).longValue(), ((Float) args[2]).floatValue(), (LocationListener) args[3]); return null;
            case -1137757617: return ((MenuItem) receiver).getItemId();
            case -1137757616: return ((View) receiver).getContext();
            case -1137757615: ((PopupMenu) receiver).inflate((Integer) args[0]); return null;
            case -1137757614: return Integer.compare((Integer) args[0], (Integer) args[1]);
            case -1137757613: ((WebView.WebViewTransport) receiver).setWebView((WebView) args[0]); return null;
            case -1137757612: ((Message) receiver).sendToTarget(); return null;
            case -1137757611: return ((WeakReference<?>) receiver).get();
            case -1137757610: return ((ByteBuffer) receiver).getInt();
            case -1137757609: return ((LinkedBlockingQueue<?>) receiver).take();
            case -1137757608: return ((WebView) receiver).getSettings();
            case -1137757607: return Integer.parseInt((String) args[0]);
            case -1137757606: return ((InputStream) receiver).markSupported();
            case -1137757605: return ((InputStream) receiver).available();
            case -1137757604: ((InputStream) receiver).mark((Integer) args[0]); return null;
            case -1137757603: return ByteBuffer.wrap((byte[]) args[0], ((Integer) args[1]).intValue(), ((Integer) args[2]).intValue());
            case -1137757602: return ((ScanRecord) receiver).getServiceData((ParcelUuid) args[0]);
            case -1137757601: return ((ScanRecord) receiver).getManufacturerSpecificData(((Integer) args[0]).intValue());
            case -1137757600: return Objects.toString(args[0]);
            case -1137757599: return Arrays.hashCode((byte[]) args[0]);
            case -1137757598: return Objects.hash((Object[]) args[0]);
            case -1137757597: return Objects.deepEquals(args[0], args[1]);
            case -1137757596: ((List<Object>) receiver).add(((Integer) args[0]).intValue(), args[1]); return null;
            case -1137757595: return Thread.currentThread();
            case -1137757594: return ((Thread) receiver).getStackTrace();
            case -1137757593: return ((StackTraceElement) receiver).getClassName();
            case -1137757592: return ((StackTraceElement) receiver).getMethodName();
            case -1137757591: return ((JobParameters) receiver).getJobId();
            case -1137757590: return ((VectorDrawable) receiver).getIntrinsicWidth();
            case -1137757589: return ((VectorDrawable) receiver).getIntrinsicHeight();
            case -1137757588: ((VectorDrawable) receiver).setBounds(((Integer) args[0]).intValue(), ((Integer) args[1]).intValue(), ((Integer) args[2]).intValue(), ((Integer) args[3]).intValue()); return null;
            case -1137757587: ((VectorDrawable) receiver).draw((Canvas) args[0]); return null;
            case -1137757586: ((Thread) receiver).interrupt(); return null;
            case -1137757585: return ((BluetoothGatt) receiver).requestMtu((Integer) args[0]);
            case -1137757584: ((BluetoothGatt) receiver).setPreferredPhy((Integer) args[0], (Integer) args[1], (Integer) args[2]); return null;
            case -1137757583: ((NotificationManager) receiver).notify(((Integer) args[0]).intValue(), (Notification) args[1]); return null;
            case -1137757582: return ((BluetoothAdapter) receiver).getRemoteDevice((String) args[0]);
            case -1137757581: return System.nanoTime();
            case -1137757580: return ((Calendar) receiver).getTime();
            case -1137757579: ((Cipher) receiver).init(((Integer) args[0]).intValue(), (Key) args[1], (AlgorithmParameterSpec) args[2]); return null;
            case -1137757578: return ((Activity) receiver).getPackageName();
            case -1137757577: return ((AssetManager) receiver).open((String) args[0]);
            case -1137757576: return ((InputStream) receiver).skip((Long) args[0]);
            case -1137757575: return ((ActivityManager) receiver).getRunningAppProcesses();
            case -1137757574: ((Parcel) receiver).writeTypedArray((Parcelable[]) args[0], (Integer) args[1]); return null;
            case -1137757573: ((Parcel) receiver).writeTypedList((List<? extends Parcelable>) args[0]); return null;
            case -1137757572: return URLUtil.isHttpsUrl((String) args[0]);
            case -1137757571: return ((PackageManager) receiver).getLaunchIntentForPackage((String) args[0]);
            case -1137757570: ((NotificationManager) receiver).deleteNotificationChannel((String) args[0]); return null;
            case -1137757569: return ((ByteBuffer) receiver).putShort(((Short) args[0]).shortValue());
            case -1137757568: return ((PowerManager) receiver).isPowerSaveMode();
            case -1137757567: return ((View) receiver).getParent();
            case -1137757566: ((Parcel) receiver).writeFloat((Float) args[0]); return null;
            case -1137757565: return ((BluetoothHeadset) receiver).getConnectionState((BluetoothDevice) args[0]);
            case -1137757564: return ((BluetoothA2dp) receiver).getConnectionState((BluetoothDevice) args[0]);
            case -1137757563: return ((BluetoothProfile) receiver).getConnectionState((BluetoothDevice) args[0]);
            case -1137757562: return ((BluetoothA2dp) receiver).getConnectedDevices();
            case -1137757561: return ((BluetoothHeadset) receiver).getConnectedDevices();
            case -1137757560: return ((JSONArray) receiver).toString();
            case -1137757559: ((Activity) receiver).setResult(((Integer) args[0]).intValue(), (Intent) args[1]); return null;
            case -1137757558: ((Bundle) receiver).putString((String) args[0], (String) args[1]); return null;
            case -1137757557: return ((BluetoothDevice) receiver).equals(args[0]);
            case -1137757556: return ((Intent) receiver).hashCode();
            case -1137757555: return Arrays.copyOfRange((byte[]) args[0], ((Integer) args[1]).intValue(), ((Integer) args[2]).intValue());
            case -1137757554: return String.valueOf(((Boolean) args[0]).booleanValue());
            case -1137757553: return URLEncoder.encode((String) args[0], (String) args[1]);
            case -1137757712: return ((Intent) receiver).getAction();
            case -1137757713: return receiver.getClass();
            case -1137757714: return ((Context) receiver).getPackageManager();
            case -1137757715: return ((Context) receiver).getPackageName();
            case -1137757716: return ((Intent) receiver).getStringExtra((String) args[0]);
            case -1137757717: return ((Number) receiver).intValue();
            case -1137757718: return Integer.valueOf(((Integer) args[0]).intValue());
            case -1137757719: return ((Intent) receiver).putExtras((Bundle) args[0]);
            case -1137757720: ((Bundle) receiver).putInt((String) args[0], ((Integer) args[1]).intValue()); return null;
            case -1137757721: return ((Context) receiver).startService((Intent) args[0]);
            case -1137757722: return ((Context) receiver).stopService((Intent) args[0]);
            case -1137757723: ((IntentFilter) receiver).addAction((String) args[0]); return null;
            default: return null;
        }
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invokeApi(Object receiver, Integer apiId, Object... args) throws Throwable {
        return invokeApi(receiver, apiId.intValue(), args);
    }

    // Hands the call on to invokeApi(receiver, apiId, args).
    public static Object invoke(Object receiver, int apiId, Object[] args) throws Throwable {
        return invokeApi(receiver, apiId, args);
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer apiId, Object... args) throws Throwable {
        return invokeApi(receiver, apiId.intValue(), args);
    }

    // Hands the call on to invokeApi(receiver, apiId, args).
    public static Object dispatch(Object receiver, int apiId, Object[] args) throws Throwable {
        return invokeApi(receiver, apiId, args);
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object dispatch(Object receiver, Integer apiId, Object... args) throws Throwable {
        return invokeApi(receiver, apiId.intValue(), args);
    }

    // Hands the call on to invokeApi(receiver, apiId, args).
    public static Object call(Object receiver, int apiId, Object[] args) throws Throwable {
        return invokeApi(receiver, apiId, args);
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object call(Object receiver, Integer apiId, Object... args) throws Throwable {
        return invokeApi(receiver, apiId.intValue(), args);
    }

    // Hands the call on to invokeApi(receiver, apiId, args).
    public static Object invokeByArg(Object receiver, int apiId, Object[] args) throws Throwable {
        return invokeApi(receiver, apiId, args);
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invokeByArg(Object receiver, Integer apiId, Object... args) throws Throwable {
        return invokeApi(receiver, apiId.intValue(), args);
    }

    public static Object invokeFallback(Object receiver, int apiId, Object[] args) throws Throwable { return null; }
}
