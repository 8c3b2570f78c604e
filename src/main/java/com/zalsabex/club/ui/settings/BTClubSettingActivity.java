/*
 * Activity with no behaviour beyond the platform default.
 */
package com.zalsabex.club.ui.settings;

import android.app.Activity;

public class BTClubSettingActivity extends Activity
{
}
