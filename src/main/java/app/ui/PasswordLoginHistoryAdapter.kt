/*
 * Backs a popup list of saved password logins, with one row per record showing the phone number
 * and the last login time. Tapping a row passes that record to the login fragment through a select
 * listener. The delete icon gets a listener holding the same records list, this adapter, the popup
 * and its offset. Rows read records by position, so the list contents drive what each row shows
 * whenever getView runs again.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.PopupWindow
import app.phone2.setVisible
import com.lormevio.qygf.bean.res.PasswordLoginRecord
import com.lormevio.qygf.databinding.ItemPasswordLoginHistoryBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PasswordLoginHistoryAdapter(
    private val records: List<PasswordLoginRecord>,
    private val callback: LoginPwdFragment,
    private val popupWindow: PopupWindow,
    private val popupOffset: Int,
) : BaseAdapter() {
    override fun getCount(): Int {
        return records.size
    }

    override fun getItem(position: Int): PasswordLoginRecord {
        return records.get(position)
    }

    /**
     * Ids follow the row position rather than record identity.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: ItemPasswordLoginHistoryBinding
        // A recycled row is rebound with bind instead of being inflated again. Inflation does not
        // attach the row, because the list attaches it.
        if (convertView == null) {
            binding =
                ItemPasswordLoginHistoryBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
        }
        else {
            binding = ItemPasswordLoginHistoryBinding.bind(convertView)
        }
        val record: PasswordLoginRecord = records.get(position)
        binding.tvPhone.setText(record.phone)
        // loginTime is used as epoch milliseconds and is shown to the minute in the device's
        // default locale.
        binding.tvTime.setText("最近登录：" + SimpleDateFormat("yyyy-MM-dd HH:mm",
            Locale.getDefault()).format(Date(record.loginTime)))
        // No divider below the last record
        binding.divider.setVisible(position < records.lastIndex)
        // Both listeners are replaced on every bind, so a recycled row never acts on the record it
        // showed before.
        binding.getRoot()
            .setOnClickListener(PasswordRecordSelectListener(callback, record, popupWindow))
        binding.ivDelete.setOnClickListener(PasswordRecordDeleteListener(record,
            records,
            callback,
            this,
            popupWindow,
            popupOffset))
        return binding.getRoot()
    }
}
