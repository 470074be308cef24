/*
 * Shows a set of visited URL entries as a list tied to one WebView. Each row shows an entry's time
 * and its second component. Tapping a row loads that value in the WebView and then calls the close
 * callback, while the row's popup menu copies the value to the clipboard or removes the entry.
 * Rows are matched to set elements by iteration order, so every change to the set is followed by a
 * full refresh.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UrlHistoryAdapter(
    private val arrMutable: MutableSet<DevModeUrlData>,
    private val webView: WebView,
    val closeUrlHistory: () -> Unit
) : RecyclerView.Adapter<UrlHistoryAdapter.HistoryViewHolder>() {

    inner class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each `!!` throws NullPointerException when the inflated row layout lacks that id.
         */
        val titleView: TextView = view.findViewById<TextView>(R.id.urlTitle)!!
        val urlView: TextView = view.findViewById<TextView>(R.id.urlSubtitle)!!
        val menuButton: ImageView = view.findViewById<ImageView>(R.id.menuButton)!!

        fun bind(position: DevModeUrlData) {
            titleView.setText(position.getTime())
            urlView.setText(position.component2())

            // Open the chosen entry in the web view and close the history list
            itemView.setOnClickListener {
                // MainScope launches on the main dispatcher, so the load is queued and
                // closeUrlHistory below runs before it.
                MainScope().launch {
                    val targetView = webView
                    targetView.loadUrl(position.component2())
                }
                closeUrlHistory()
            }

            menuButton.setOnClickListener { view ->
                val popup = PopupMenu(view.getContext(), menuButton)
                popup.inflate(R.menu.urlMenu)

                popup.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.getItemId()) {
                        R.id.copyUrl -> {
                            val context = view.getContext()
                            val clipboard = context.getSystemService(
                                Context.CLIPBOARD_SERVICE
                            ) as ClipboardManager
                            val clipData =
                                ClipData.newPlainText("url", position.component2())
                            clipboard.setPrimaryClip(clipData)

                            val curContext = view.getContext()
                            val toast =
                                Toast.makeText(curContext, "", Toast.LENGTH_SHORT)
                            toast.show()
                            // Returning true marks the menu click as handled, while unknown ids
                            // return false.
                            true
                        }
                        R.id.deleteUrl -> {
                            removeItem(position)
                            true
                        }
                        else -> false
                    }
                }
                popup.show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val context = parent.getContext()
        val inflater = LayoutInflater.from(context)
        val layout = R.layout.layoutUrlItem
        val view = inflater.inflate(layout, parent, false)
        return HistoryViewHolder(view)
    }

    override fun getItemCount(): Int = arrMutable.size

    override fun onBindViewHolder(viewHolder: HistoryViewHolder, position: Int) {
        // The adapter position indexes the set by iteration order, and elementAt walks the set, so
        // each bind takes time linear in the set's size.
        viewHolder.bind(arrMutable.elementAt(position))
    }

    fun clearItems() {
        arrMutable.removeAll(arrMutable)
        notifyDataSetChanged()
    }

    fun removeItem(position: DevModeUrlData) {
        arrMutable.remove(position)
        // The removed entry's index is not tracked, so the whole list is redrawn rather than
        // notifying a single removal.
        notifyDataSetChanged()
    }
}
