/*
 * Builds a callback that reloads screen thumbnails only for visible rows whose phone instance code
 * is in the changed set. It maps each attached rvList child to its adapter position and its
 * phoneInstances entry. It passes the LoadMode's loadRemote flag to ImageLoader.
 */
package app.ui

import android.widget.ImageView
import androidx.core.view.children
import app.checklink.ImageLoader
import app.helper.LoadMode
import com.lormevio.qygf.databinding.FragmentPhoneMainBinding
import com.sjyaz.qygf.R

internal fun PhoneMainFragment.UpdateVisibleInstanceTags(): Function2<Set<String>, LoadMode, Unit> =
    { changedInstanceCodes, displayData ->
        val refreshSource = displayData
        val isIgnore = refreshSource.loadRemote
        val binding = binding as FragmentPhoneMainBinding?
        val rv = binding!!.rvList
        rv.children.forEach { item ->
            val itemPosition = rv.getChildAdapterPosition(item)
            val position = itemPosition
            // getOrNull skips rows whose position is -1 (NO_POSITION) or past the end of the list.
            phoneInstances.getOrNull(position)?.takeIf {
                it.type == "phone_type_instance" && changedInstanceCodes.contains(it.instanceCode)
            }?.let finally@{ filteredItem ->
                val element = filteredItem.id

                val element03 = item
                val container = element03.findViewById<ImageView>(R.id.ivPhoneScreen)
                val imageView = container ?: return@finally
                // The ImageView is tagged with the item id before the load starts.
                imageView.tag = element
                val which = ImageLoader
                val snapshot = filteredItem
                which.loadPhoneScreen(imageView, snapshot, isIgnore, 6)
            }
        }
    }
