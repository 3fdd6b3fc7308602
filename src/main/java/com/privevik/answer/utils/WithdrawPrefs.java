/*
 * Stores withdrawal flags in the "idiom_withdraw_level_file" preferences, prefixing every key with
 * today's date. Each flag therefore holds only for the current day and reads false from the next
 * day on. Every read defaults to false.
 */
package com.privevik.answer.utils;

import android.content.Context;

import com.cytalia.uicommon.prefs.PrefUtil;

/**
 * 提现相关状态(已提现的档位, 当天是否已提现过) 读写
 */

public class WithdrawPrefs {
    public static boolean isWithdrawn(Context context, String withdrawId){
        // The key is today's date followed by "withdrawId_" and the id, so the same id reads as
        // not withdrawn again on a new day.
        return PrefUtil.get(context, "idiom_withdraw_level_file", DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "withdrawId_" + withdrawId, false);
    }

    public static void markWithdrawn(Context context, String withdrawId){
        PrefUtil.put(context, "idiom_withdraw_level_file", DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "withdrawId_" + withdrawId, true);
    }

    public static boolean hasWithdrawnToday(Context context){
        return PrefUtil.get(context, "idiom_withdraw_level_file", DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "curDayHadWithdraw", false);
    }

    public static void markWithdrawnToday(Context context){
        PrefUtil.put(context, "idiom_withdraw_level_file", DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "curDayHadWithdraw", true);
    }
}
