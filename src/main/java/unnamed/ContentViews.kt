/*
 * Looks up four child views of a given ConstraintLayout once, at construction, and keeps them as
 * non-null properties. If any lookup finds nothing, construction throws an Exception whose message
 * comes from StringCipher.
 */
package unnamed

import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class ContentViews(root: ConstraintLayout) {
    val rootLayout: ConstraintLayout = root
    /**
     * Lookups run in declaration order, so a missing primaryButton fails before recyclerView,
     * contentLayout or secondaryButton are searched.
     */
    val primaryButton: Button = root.findViewById(R.id.primaryButton)
        ?: throw Exception(StringCipher.decodeD(-1412274509, byteArrayOf(), -2118182066, 501885260, false))
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
        ?: throw Exception(StringCipher.decodeD(-1412274509, byteArrayOf(), -2118182066, 501885260, false))
    val contentLayout: ConstraintLayout = root.findViewById(R.id.contentLayout)
        ?: throw Exception(StringCipher.decodeD(-1412274509, byteArrayOf(), -2118182066, 501885260, false))
    val secondaryButton: Button = root.findViewById(R.id.secondaryButton)
        ?: throw Exception(StringCipher.decodeD(-1412274509, byteArrayOf(), -2118182066, 501885260, false))
}
