package com.lormetix.fenpingllq.fenpingcommon.fenpingbase

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens.
 */
open class FenPingBaseActivity : AppCompatActivity()
