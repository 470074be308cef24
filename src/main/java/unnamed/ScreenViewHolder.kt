package unnamed

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of the dev-mode URL box: the URL field, the settings icon and the load button. */
class ScreenViewHolder(root: ConstraintLayout) {
    val rootLayout: ConstraintLayout = root
    val editText: EditText = root.findViewById<EditText>(R.id.editText)!!
    val imageView: ImageView = root.findViewById<ImageView>(R.id.imageView)!!
    val button: Button = root.findViewById<Button>(R.id.button)!!
}
