/*
 * Builds an explicit Intent that launches the card OCR activity.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.ralvivo.cardocr.CardOcrActivity

fun createCardOcrIntent(context: Context): Intent = Intent(
    context,
    CardOcrActivity::class.java
)
