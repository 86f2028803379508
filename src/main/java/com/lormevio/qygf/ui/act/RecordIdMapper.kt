/*
 * Function value that maps each file record to its id for comma-joining in delete requests.
 */
package com.lormevio.qygf.ui.act

import com.lormevio.qygf.bean.res.CloudSpaceFileRecord

internal object RecordIdMapper : (CloudSpaceFileRecord) -> CharSequence {
    override fun invoke(record: CloudSpaceFileRecord): CharSequence = record.id
}
