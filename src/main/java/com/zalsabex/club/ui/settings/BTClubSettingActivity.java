package com.zalsabex.club.ui.settings;

import android.app.Activity;

/**
 * The club's settings screen (nothing on it yet).
 */
public class BTClubSettingActivity extends Activity
{
}
