/*
 * Decides whether the device qualifies for a gift from two counters kept in preferences: er, tied
 * to the days since a stored date plus one, and sig, counted while er stays the same. checkSignIn
 * reads the counters, the date and a JSON list of suffix rules, then picks the first rule whose
 * suffix equals the last character of the network identifier. It can advance and save the
 * counters, then passes the rule's type and level with the counters to isEligible. A missing
 * value, an unmatched suffix, a daysBetween result of -1 or any exception yields false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.net.NetStatus;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.PreferenceHelper;
import com.syvetor.vipgift.StringDecoder;

import java.util.Date;
import java.util.List;

public class VipGiftChecker {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // The rule's type and level decide whether the day counter, the per-day counter or both must be 1 or above 1.
    public static boolean isEligible(int type, int level, int er, int sig) {
        // type picks the er test (0: above 1, 1: exactly 1, 2: none) and level picks the sig test
        // the same way, e.g. type 1, level 0 with er 1 and sig 3 gives true.
        if (type == 0 && level == 0) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return er > 1 && sig > 1;

        } else if (type == 0 && level == 1) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return er > 1 && sig == 1;

        } else if (type == 0 && level == 2) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return er > 1;

        } else if (type == 1 && level == 0) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return er == 1 && sig > 1;

        } else if (type == 1 && level == 1) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return er == 1 && sig == 1;

        } else if (type == 1 && level == 2) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return er == 1;

        } else if (type == 2 && level == 0) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return sig > 1;

        } else if (type == 2 && level == 1) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return sig == 1;

        } else if (type == 2 && level == 2) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // A type or level outside 0 to 2 matches no branch and is never eligible.
        return false;
    }

    /**
     * With update false it only checks the stored counters; with update true it first advances
     * them for this call and commits them.
     */
    public static boolean checkSignIn(boolean update) {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(AppContext.getContext());
        int er = preferenceHelper.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int sig = preferenceHelper.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String ldat = preferenceHelper.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String vip = preferenceHelper.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        LogUtils.log(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + er + StringDecoder.decode(new byte[]{}, new byte[]{}) + sig + StringDecoder.decode(new byte[]{}, new byte[]{}) + ldat);
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + vip);

        // -1 and the empty string are the defaults passed above, so any of them means that value
        // was never stored.
        if (TextUtils.isEmpty(ldat) || er == -1 || sig == -1 || TextUtils.isEmpty(vip)) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        try {
            // A parse error throws and ends in the catch below; a null result is handled
            // separately here.
            List<SuffixRule> vlist = JSON.parseArray(vip, SuffixRule.class);
            if (vlist == null) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            String suff = NetStatus.getIdentifier(AppContext.getContext());
            if (TextUtils.isEmpty(suff)) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // suff is non-empty here, so taking the last character cannot fail; only that one
            // character is matched.
            String las = suff.substring(suff.length() - 1);
            Integer t = null;
            Integer l = null;
            // The break makes the first rule with a matching suffix win; later rules with the same
            // suffix are ignored.
            for (SuffixRule cr : vlist) {
                if (las.equals(cr.suffix)) {
                    t = cr.type;
                    l = cr.level;
                    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cr.suffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + t + StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                    break;
                }
            }
            // Still null when no rule in the list matched the suffix.
            if (t == null || l == null) {
                return false;
            }

            String td = DateUtils.
                formatDate(new Date());
            // Compares today's formatted date with the stored one; -1 is treated as an unusable
            // result and ends the check.
            int cda = DateUtils.daysBetween(td, ldat);
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + td + StringDecoder.decode(new byte[]{}, new byte[]{}) + ldat + StringDecoder.decode(new byte[]{}, new byte[]{}) + cda);
            if (cda == -1) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // er tracks days-since-date plus one (cd). If er already equals cd, sig grows;
            // otherwise er moves to cd and sig restarts at 1. E.g. stored er 3, sig 2 and cda 2
            // give cd 3, so sig becomes 3; with cda 4, er becomes 5 and sig 1.
            if (update) {
                int cd = cda + 1;
                if (er == cd) {
                    sig += 1;
                } else {
                    er = cd;
                    sig = 1;
                    // er is written only when it changes, while sig is written on both paths
                    // below.
                    preferenceHelper.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), er);
                }
                preferenceHelper.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), sig);
                preferenceHelper.commit();
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sig + StringDecoder.decode(new byte[]{}, new byte[]{}) + er);
            }
            // With update false, the counters as read from preferences are checked unchanged.
            boolean qua = isEligible(t, l, er, sig);
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + qua);
            return qua;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
