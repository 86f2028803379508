/*
 * Shows the activity_main layout as this activity's screen, with no setup beyond the base class.
 */
package com.lormevio.qygf

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sjyaz.qygf.R

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
