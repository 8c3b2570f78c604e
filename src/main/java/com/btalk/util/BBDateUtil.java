package com.btalk.util;

import java.util.Calendar;

public final class BBDateUtil
{
    /** Full years since a birthday given as yyyyMMdd; 0 when unknown. */
    public static int calculateAge(int birthday)
    {
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
        return birthday <= 0 ? 0 : (today - birthday) / 10000;
    }
}
