/*
 * Maps every item, whatever its position, to the upload row layout.
 */
package app.phone

import com.sjyaz.qygf.R

object UploadItemTypeLambda : (Any, Int) -> Int {
    override fun invoke(it: Any, position: Int): Int =
        R.layout.item_file_uploading
}
