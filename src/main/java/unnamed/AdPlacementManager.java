/*
 * Decides whether an ad placement may be shown, using a JSON list of placement rules kept in an
 * MMKV store. updateRules parses new JSON into an in-memory map at once and writes the raw string
 * to the store on a pool thread. getRules loads from the store lazily on first use. Parsing keeps
 * only rules whose user groups match the current user's group test. canShowPlacement finds the
 * rule for a placement, splits its dayAndTimes into a day limit and a show limit, and allows
 * display only while account age and the shown count stay within them.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.UserInfo;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.MmkvManager;
import com.syvetor.basis.utils.UserInfoHolder;
import com.syvetor.answer.util.UserGroupTestManager;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdPlacementManager {
    private static final String logTag;
    /**
     * Rules keyed by adPlacement; null means nothing has been parsed yet, so getRules reads the
     * store again on each call until a parse produces a map.
     */
    private Map<String, PlacementRule> rules = null;
    private static final String altKey;
    private static final String rulesKey;
    /**
     * Backing store for the raw rules JSON, written and read under rulesKey.
     */
    private final MMKV store = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    /**
     * A null input does nothing. Any exception is swallowed and rules is left in whatever state
     * the parse reached. A non-null list always replaces the previous map, even when no rule
     * matches, which gives an empty map.
     */
    private void parseRules(String s) {
        if(s != null){
            try{
                List<PlacementRule> ruleList;
                ruleList = JSON.parseArray(s, PlacementRule.class);
                if(ruleList != null){
                    this.rules = new HashMap<String, PlacementRule>();
                    for(PlacementRule rule : ruleList){
                        String[] userGroup = rule.getUserGroups();
                        // Rules with no userGroup field never apply to anyone.
                        if (userGroup == null) {
                            continue;
                        }
                        for (String group : userGroup) {
                            if (UserGroupTestManager.Companion.getInstance().matchesGroup(group)) {
                                // A rule is kept if any of its groups matches. When two kept rules
                                // share a placement, the later one in list order wins.
                                rules.put(rule.adPlacement, rule);
                            }
                        }
                    }
                }
            }catch(Exception e){
            }
        }
    }
    public static class PlacementRule {
        @JSONField(name = "adPlacement")
        public String adPlacement;

        @JSONField
        (name = "dayAndTimes")
        public String dayAndTimes;

        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * String.split treats the decoded separator as a regex. The null return tells parseRules
         * to skip the rule.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
    }
    private AdPlacementManager(){}
    /**
     * The instance is created on the first getInstance call, and JVM class initialisation guards
     * it.
     */
    private static final class InstanceHolder {
        private static final AdPlacementManager instance = new AdPlacementManager();
    }

    public static AdPlacementManager getInstance() {
        return InstanceHolder.instance;
    }

    private  Map<String, PlacementRule> getRules(){
        if(rules == null){
            // An absent key yields the empty-string default, which then goes through parseRules.
            String jsonRules = store.decodeString(rulesKey, "");
            parseRules(jsonRules);
        }
        return rules;
    }

    private void saveRules(String jsonRules){
        try{
            // Write failures are swallowed. The in-memory map was already updated by updateRules,
            // so only the copy kept for later loads is lost.
            store.encode(rulesKey, jsonRules);
        }catch(Exception e){
        }
    }

    /**
     * Every path other than the two true returns gives false. These include no rules, an empty
     * map, an unknown placement, a null rule, a malformed dayAndTimes and the day limit being
     * reached.
     */
    public boolean canShowPlacement(String placement){
        String LLL = logTag;
        LogUtils.e(LLL, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
        Map<String, PlacementRule> tmpRules = getRules();
        if(tmpRules == null){
            LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.e(LLL, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if(tmpRules.isEmpty()){
            LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.e(LLL, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if(tmpRules.containsKey(placement)){
            PlacementRule rule = tmpRules.get(placement);
            if(rule != null) {
                LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                String rullAndTimes = rule.dayAndTimes;
                try {
                    // dayAndTimes holds "<days>" and "<times>" joined by a separator
                    String[] split = rullAndTimes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Index 0 is the day limit and index 1 the show limit. A missing part, a
                    // non-number or a null dayAndTimes throws and ends in the catch, which returns
                    // false.
                    int ruleDay = Integer.parseInt(split[0]);
                    int ruleTimes = Integer.parseInt(split[1]);
                    LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + ruleDay);
                    LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + ruleTimes);
                    UserInfo userInfo = ComponentManager.Companion.getInstance().getAccountProvider().getUserInfo();
                    long curTimemillis = System.currentTimeMillis();
                    // With no user info, the creation time falls back to now, so account age is
                    // measured from the current moment.
                    long day = DateUtils.daysBetween(userInfo != null ? userInfo.createTime : curTimemillis, System.currentTimeMillis());
                    LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + day + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Example with ruleDay 7: an account 2 days old passes, while one 7 or more
                    // days old gets false no matter what the show limit is.
                    if(day < ruleDay){
                        LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + day);
                        // A show limit of -1 means no cap on the count within the day window.
                        if(ruleTimes == -1){
                            LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + ruleTimes);
                            LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtils.e(LLL, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return true;
                        }else{
                            // The count comes from UserInfoHolder with no placement passed, so one
                            // counter serves every placement.
                            long showTimes = UserInfoHolder.getInstance().getShownTimes();
                            LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + showTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The check is inclusive. With ruleTimes 3, a shown count of 3 still
                            // returns true and 4 returns false.
                            if(showTimes <= ruleTimes){
                                LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + ruleTimes);
                                LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                LogUtils.e(LLL, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return true;
                            }else{
                                LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + day);
                                LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                LogUtils.e(LLL, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return false;
                            }
                        }
                    }else{
                        LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + day);
                        LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtils.e(LLL, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                }catch(Exception e){
                    // Failures in parsing, the account lookup or the date calculation all land
                    // here and deny the placement.
                    String LL = logTag;
                    LogUtils.e(LL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString());
                    LogUtils.e(LL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.e(LL, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
            }else{
                LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.e(LLL, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }else{
            LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.e(LLL, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.e(LLL, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    public void updateRules(String newRules){
        // Null or empty input is ignored, so the current map and the stored rules stay as they
        // are.
        if(!TextUtils.isEmpty(newRules)){
            // Parsing runs on the caller's thread, so the next canShowPlacement sees the new rules
            // before the background save finishes. The raw string is saved even if parsing failed.
            parseRules(newRules);
            ThreadPoolManager.getInstance().execute(()->{
                saveRules(newRules);
            });
        }
    }

    static {
        altKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The store key and the log tag prefix are decoded once, when the class is initialised.
        rulesKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPlacementManager.class.getSimpleName();
    }
}
