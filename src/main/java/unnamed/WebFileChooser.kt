/*
 * Connects a WebView file-chooser request to an Activity result. registerLauncher ties
 * handleResult to a StartActivityForResult launcher. launchFileChooser stores the WebView
 * callback, prepares a camera output Uri under a cache subdirectory, and launches either a chooser
 * or the camera Intent. handleResult turns the returned data into a Uri array for that callback.
 * filePathCallback and cameraUri carry state from launch to result and are both cleared after
 * every result. registerLauncher must run before launchFileChooser, and clearCaptureDir removes
 * the directory that the next launch recreates.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import java.io.File

/**
 * 文件选择处理辅助类。
 * 将 WebView 的文件选择回调与 Activity Result API 结合，
 * 支持图库选图和相机拍照。
 */
class WebFileChooser(private val context: Context) {

    // 临时存放拍照图片的目录，位于 cacheDir 中
    private val captureDirName = StringDecoder.decode(byteArrayOf(), 641100975, 382193193, -303134459, 2043835478, false)
    /**
     * The capture directory sits under cacheDir, so getFileUri only works if the FileProvider
     * configured for this app exposes this path.
     */
    private val captureDir = File(context.cacheDir, captureDirName)

    /**
     * This is lateinit, so calling launchFileChooser before registerLauncher throws
     * UninitializedPropertyAccessException at launcher.launch.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Only one pending request is held. A second launchFileChooser call before a result arrives
     * replaces the earlier callback, and the earlier one is never answered.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * createCameraIntent sets this on every launch, even when the chooser is shown. handleResult
     * reads it only when the result carries no Intent, then resets it.
     */
    private var cameraUri: Uri? = null

    // 生成本次拍照文件名
    private fun createImageFileName(): String {
        // The value comes from MethodInvoker.dispatch with a null receiver and is cast to Long. A
        // non-Long result throws ClassCastException here.
        val timeStamp = MethodInvoker.dispatch(
            null,
            MethodInvoker.TIMESTAMP_METHOD,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(775887806, -180799151, byteArrayOf(), -770261405, false)) <= 1) 0 else 1)
        ) as Long
        // For example, a value of 12345 gives "capture_12345.jpg". Two launches that get the same
        // value share one file name, and the later capture overwrites it.
        return "capture_$timeStamp.jpg"
    }

    // 注册 ActivityResult launcher，传入 Activity
    fun registerLauncher(activity: ComponentActivity) {
        // Activity Result API registration must happen before the activity reaches STARTED, so
        // this belongs in onCreate or earlier. The same handleResult receives results for both the
        // chooser and the direct camera launch.
        launcher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleResult
        )
    }

    /**
     * WebView 请求选择文件时调用。
     * 若参数要求直接拍照，则只启动相机；
     * 否则弹出选择器，并附加相机拍照选项（拍照存到 cacheDir）。
     */
    fun launchFileChooser(callback: ValueCallback<Array<Uri>>?, params: WebChromeClient.FileChooserParams) {
        // 每次启动前确保临时目录存在
        ensureCaptureDir()

        // 保存本次回调，结果返回时使用
        filePathCallback = callback

        // --- 图库意图 ---
        val pickIntent = Intent(StringDecoder.decode(-223165424, -895990485, byteArrayOf(), -1165782975, false))
        val pickExtraName = StringDecoder.decode(538665016, -1917830983, byteArrayOf(), 1437015164, false)
        val pickExtraValue = Integer.parseInt(StringDecoder.decode(-2085691336, -2052216145, byteArrayOf(), false)) > 0
        val putBooleanExtra = MethodInvoker.PUT_BOOLEAN_EXTRA_METHOD
        val pickExtraArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(-241984875, -632983284, -1359724252, byteArrayOf(), 1967603182, false)) > 1) 2 else 1
        )
        pickExtraArgs[if (Integer.parseInt(StringDecoder.decode(775887806, -180799151, byteArrayOf(), -770261405, false)) > 1) 1 else 0] = pickExtraName
        pickExtraArgs[if (Integer.parseInt(StringDecoder.decode(-2085691336, -2052216145, byteArrayOf(), false)) > 0) 1 else 0] = pickExtraValue
        // The dispatch result is cast to Intent and used as the new base for the next step. It is
        // not assumed to be pickIntent itself.
        val pickWithExtra = MethodInvoker.dispatch(pickIntent, putBooleanExtra, pickExtraArgs) as Intent

        val imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val imagesType = StringDecoder.decode(87210250, -533437666, 2086777883, byteArrayOf(), 1977711977, false)
        val dataAndTypeCode = ReflectiveCallDispatcher.opCode187
        val dataAndTypeArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(-241984875, -632983284, -1359724252, byteArrayOf(), 1967603182, false)) > 1) 2 else 1
        )
        dataAndTypeArgs[if (Integer.parseInt(StringDecoder.decode(775887806, -180799151, byteArrayOf(), -770261405, false)) > 1) 1 else 0] = imagesUri
        dataAndTypeArgs[if (Integer.parseInt(StringDecoder.decode(-2085691336, -2052216145, byteArrayOf(), false)) > 0) 1 else 0] = imagesType
        val galleryIntent = ReflectiveCallDispatcher.invokeByCode(pickWithExtra, dataAndTypeCode, dataAndTypeArgs) as Intent

        val contentIntent = Intent(StringDecoder.decode(byteArrayOf(), -1888539334, 1929693455, 1798029305, 1738834936, false))
        val contentExtraName = StringDecoder.decode(538665016, -1917830983, byteArrayOf(), 1437015164, false)
        val contentExtraValue = Integer.parseInt(StringDecoder.decode(-2085691336, -2052216145, byteArrayOf(), false)) > 0
        val contentExtraArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(-241984875, -632983284, -1359724252, byteArrayOf(), 1967603182, false)) <= 3) 2 else 3
        )
        contentExtraArgs[if (Integer.parseInt(StringDecoder.decode(775887806, -180799151, byteArrayOf(), -770261405, false)) > 1) 1 else 0] = contentExtraName
        // Index 1 is always in range here, because the array size above is either 2 or 3.
        contentExtraArgs[1] = contentExtraValue
        val contentWithExtra = MethodInvoker.dispatch(contentIntent, putBooleanExtra, contentExtraArgs) as Intent
        val contentType = StringDecoder.decode(byteArrayOf(), 859976744, 1463971613, false)
        // typedPickIntent is not launched directly. It is only offered as an extra alongside the
        // camera intent.
        val typedPickIntent = ReflectiveCallDispatcher.invokeByCode(
            contentWithExtra,
            ReflectiveCallDispatcher.opCode075,
            arrayOf<Any?>(contentType)
        ) as Intent

        // --- 相机意图 ---
        val cameraIntent = createCameraIntent()

        // --- 合并：以图库意图建立选择器，并附加相机意图和第二个选取意图 ---
        val chooserTitle = StringDecoder.decode(2061987896, -1101049311, 1260559287, byteArrayOf(), false)
        // The chooser is built around galleryIntent with chooserTitle. The other two intents are
        // attached afterwards as an array extra.
        val baseChooser = ReflectiveCallDispatcher.invokeByCode(
            null,
            ReflectiveCallDispatcher.createChooser,
            arrayOf<Any?>(galleryIntent, chooserTitle)
        ) as Intent
        val extraIntentsName = StringDecoder.decode(byteArrayOf(), -214877443, 1655334776, false)
        // Order matters for display only: the camera intent comes first, then the typed pick
        // intent. Both are created fresh on every launch.
        val extraIntents = arrayOf<Intent>(cameraIntent, typedPickIntent)
        val chooser = ReflectiveCallDispatcher.invokeByCode(
            baseChooser,
            ReflectiveCallDispatcher.putIntentArrayExtra,
            arrayOf<Any?>(extraIntentsName, extraIntents)
        ) as Intent

        // 如果 WebView 要求直接拍照，只启动相机
        val captureEnabled = ReflectiveCallDispatcher.invokeByCode(
            params,
            ReflectiveCallDispatcher.isCaptureEnabled,
            arrayOfNulls<Any>(0)
        ) as Boolean
        // When capture is requested, the chooser built above is discarded and only the camera
        // intent is launched. cameraUri was already set by createCameraIntent.
        val finalIntent = if (captureEnabled) cameraIntent else chooser

        // The result of this launch comes back through handleResult, which was registered in
        // registerLauncher.
        launcher.launch(finalIntent)
    }

    // 构建拍照意图，返回的 Intent 中包含生成的临时文件 Uri
    private fun createCameraIntent(): Intent {
        val takePictureIntent = Intent(StringDecoder.decode(byteArrayOf(), -265915177, -1509715680, -1060933453, -822724147, false))
        // A new file name is generated for each call, but the file itself is not created here. It
        // stays in captureDir until clearCaptureDir runs.
        val photoFile = File(captureDir, createImageFileName())
        // This assignment is a side effect that handleResult depends on. It reports this Uri when
        // a successful result carries no Intent.
        cameraUri = getFileUri(
            context,
            photoFile
        )
        val extraName = StringDecoder.decode(543709593, -1017220460, byteArrayOf(), false)
        val outputUri = cameraUri
        val putUriExtra = ReflectiveCallDispatcher.putUriExtra
        val extraArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(-241984875, -632983284, -1359724252, byteArrayOf(), 1967603182, false)) > 1) 2 else 1
        )
        extraArgs[if (Integer.parseInt(StringDecoder.decode(775887806, -180799151, byteArrayOf(), -770261405, false)) > 1) 1 else 0] = extraName
        extraArgs[if (Integer.parseInt(StringDecoder.decode(-2085691336, -2052216145, byteArrayOf(), false)) > 0) 1 else 0] = outputUri
        // The return value is discarded and takePictureIntent is returned. Any extra therefore has
        // to be set on that same Intent object in place.
        ReflectiveCallDispatcher.invokeByCode(takePictureIntent, putUriExtra, extraArgs)
        return takePictureIntent
    }

    // 确保临时目录存在，不存在则创建
    private fun ensureCaptureDir() {
        // This check runs before every launch, so the directory is restored even after
        // clearCaptureDir has deleted it.
        if (!(MethodInvoker.dispatch(
                captureDir,
                MethodInvoker.IS_DIRECTORY_METHOD,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(775887806, -180799151, byteArrayOf(), -770261405, false)) > 1) 1 else 0)
            ) as Boolean)
        ) {
            // The result of the mkdirs call is ignored. If creation fails, the problem only
            // surfaces later when the camera tries to write the file.
            MethodInvoker.dispatch(
                captureDir,
                MethodInvoker.MKDIRS_METHOD,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(775887806, -180799151, byteArrayOf(), -770261405, false)) <= 1) 0 else 1)
            )
        }
    }

    // 根据 File 通过 FileProvider 获取 content Uri
    private fun getFileUri(context: Context, file: File): Uri {
        // FileProvider.getUriForFile throws IllegalArgumentException when the authority is unknown
        // or the file lies outside the provider's configured paths.
        return FileProvider.getUriForFile(
            context,
            "${StringDecoder.decode(784202933, -1249511439, byteArrayOf(), 1337038163, -451701672, false)}",
            file
        )
    }

    // 接收文件选择结果并回调给 WebView
    private fun handleResult(result: androidx.activity.result.ActivityResult) {
        // The success branch compares resultCode against either -1 (Activity.RESULT_OK) or -2,
        // depending on the decoded number. Any other code goes to the null branch.
        if (result.resultCode == (if (Integer.parseInt(StringDecoder.decode(1668953292, -437993679, 1943051512, 560073923, byteArrayOf(31, 113), false)) > -2) -1 else -2)) {
            val data = result.data
            val clipData = data?.let {
                ReflectiveCallDispatcher.invokeByCode(
                    it,
                    ReflectiveCallDispatcher.opCode106,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(775887806, -180799151, byteArrayOf(), -770261405, false)) > 1) 1 else 0)
                ) as ClipData?
            }
            // Both clipData and singleUri are read up front, but the branches below use them in a
            // fixed priority.
            val singleUri = data?.let {
                ReflectiveCallDispatcher.invokeByCode(
                    it,
                    ReflectiveCallDispatcher.opCode037,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(775887806, -180799151, byteArrayOf(), -770261405, false)) > 1) 1 else 0)
                ) as Uri?
            }

            // 汇总用户选中的 Uri：无返回数据时取拍照结果，否则取图库多选或单选结果
            val uris = ArrayList<Uri>()
            // Priority is: no Intent means the camera case, then ClipData for several items, then
            // a single data Uri. For example, a result with two ClipData items and a data Uri
            // reports only the two ClipData items.
            if (data == null) {
                // 相机拍到的图片
                val captured = cameraUri
                if (captured != null) {
                    Integer.parseInt(StringDecoder.decode(775887806, -180799151, byteArrayOf(), -770261405, false))
                    val addCode = InvocationRouter.LIST_ADD_METHOD
                    val addArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-2085691336, -2052216145, byteArrayOf(), false)) > 0) 1 else 0)
                    addArgs[if (Integer.parseInt(StringDecoder.decode(775887806, -180799151, byteArrayOf(), -770261405, false)) > 1) 1 else 0] = captured
                    InvocationRouter.route(uris, addCode, addArgs)
                }
            } else if (clipData != null) {
                // 图库选中的多张
                var i = if (Integer.parseInt(StringDecoder.decode(775887806, -180799151, byteArrayOf(), -770261405, false)) > 1) 1 else 0
                // The loop starts at the chosen index i and runs up to itemCount. It adds each
                // item's Uri to uris in order.
                val itemCount = ReflectiveCallDispatcher.invokeByCode(
                    clipData,
                    ReflectiveCallDispatcher.clipItemCount,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(775887806, -180799151, byteArrayOf(), -770261405, false)) > 1) 1 else 0)
                ) as Int
                while (i < itemCount) {
                    val itemAtCode = ReflectiveCallDispatcher.clipItemAt
                    val itemAtArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-2085691336, -2052216145, byteArrayOf(), false)) > 0) 1 else 0)
                    itemAtArgs[if (Integer.parseInt(StringDecoder.decode(775887806, -180799151, byteArrayOf(), -770261405, false)) > 1) 1 else 0] = i
                    val item = ReflectiveCallDispatcher.invokeByCode(clipData, itemAtCode, itemAtArgs) as ClipData.Item
                    val uri = ReflectiveCallDispatcher.invokeByCode(item, ReflectiveCallDispatcher.clipItemUri, arrayOfNulls<Any>(0)) as Uri
                    InvocationRouter.route(uris, InvocationRouter.LIST_ADD_METHOD, arrayOf<Any?>(uri))
                    i++
                }
            } else if (singleUri != null) {
                // 图库选中的单张
                InvocationRouter.route(uris, InvocationRouter.LIST_ADD_METHOD, arrayOf<Any?>(singleUri))
            }

            // With no stored callback, the collected Uris are dropped, but the state below is
            // still cleared.
            filePathCallback?.let {
                // The list is passed through LIST_TO_ARRAY_METHOD with an empty Uri array. The
                // result is cast to Array<*> before being handed to the callback.
                val selected = InvocationRouter.route(uris, InvocationRouter.LIST_TO_ARRAY_METHOD, arrayOf<Any?>(arrayOfNulls<Uri>(0))) as Array<*>
                ReflectiveCallDispatcher.invokeByCode(it, ReflectiveCallDispatcher.receiveValue, arrayOf<Any?>(selected))
            }
        } else {
            // 未成功选择时回传 null
            filePathCallback?.let {
                // Passing null reports that nothing was selected, so the WebView request is still
                // answered on cancel or failure.
                ReflectiveCallDispatcher.invokeByCode(it, ReflectiveCallDispatcher.receiveValue, arrayOf<Any?>(null))
            }
        }

        // 清理引用
        filePathCallback = null
        // Clearing both fields stops a later result from reaching an old callback or reusing an
        // old camera Uri.
        cameraUri = null
    }

    // 清理临时目录下的所有文件
    fun clearCaptureDir() {
        if (MethodInvoker.dispatch(
                captureDir,
                MethodInvoker.IS_DIRECTORY_METHOD,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(775887806, -180799151, byteArrayOf(), -770261405, false)) <= 1) 0 else 1)
            ) as Boolean
        ) {
            // deleteRecursively removes the directory together with its contents, and its Boolean
            // result is ignored. Calling this while a camera launch is pending deletes the
            // location behind cameraUri.
            captureDir.deleteRecursively()
        }
    }

}
