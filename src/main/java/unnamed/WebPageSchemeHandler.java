/*
 * Turns a JSON action string into an Intent that opens one of two web view activities. doHandle
 * parses the string and checks its action field against a decoded constant. It then reads every
 * setting from a nested parameter object, copying each into an extra, with a fixed default when
 * the field is absent. The URL and two ad ids feed StatisticsUrlHelper.appendAdPath, and its
 * result is stored as one more extra before AdRouter adds further extras. uiType picks the
 * activity and the intent is started; any exception makes the method return false, and a finally
 * block times the whole call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.adcore.web.CommonWebViewStyle1Activity;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.statistics.StatisticsUrlHelper;

import org.json.JSONObject;

/**
 * ActionHandler subclass whose doHandle returns true only when an activity was actually started.
 */
public class WebPageSchemeHandler extends ActionHandler {
    @Override
    protected boolean doHandle(Context context, String linkUrl) {
        // Start time for the check in the finally block, which runs after every return below and
        // after any caught exception.
        long st = System.currentTimeMillis();
        try {
            // The argument is parsed as a JSON object, not as a URL; malformed text throws
            // JSONException, which the catch below turns into false.
            JSONObject jsonObject = new JSONObject(linkUrl);
            String action = jsonObject.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            JSONObject params = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // optString yields an empty string for an absent field, so a missing action fails
            // here; only an exact match with the decoded constant goes on.
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                // optJSONObject returns null when the field is missing or is not an object, and
                // that case returns false without starting anything.
                if (params != null) {
                    // optInt defaults to 0, so a missing value later selects
                    // CommonWebViewActivity; only exactly 1 selects the Style1 variant, and values
                    // such as 0 or 2 both take the else branch.
                    int uiType = params.optInt(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), uiType);
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), params.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                    // Kept in a local because the same value is reused for the ad-path extra and
                    // for AdRouter.putStringExtras further down.
                    String url = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), url);
                    // Each boolean copy carries its own default, true here and on several later
                    // flags but false on others, so an absent field does not always mean false.
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), true));
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), false));
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), false));
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), params.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), false));
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), false));
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), false));
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), true));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), false));
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), params.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), params.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), params.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), params.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), params.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), true));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), true));

                    // Both ids go into extras and into the SceneAdPath below; absent ids become
                    // empty strings.
                    String positionId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String slotId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), slotId);

                    // The value built from url and the two ids is stored as its own extra,
                    // separate from the plain url extra.
                    String source = StatisticsUrlHelper.appendAdPath(url, new SceneAdPath(positionId, slotId));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
                    // Needed because the context may not be an Activity; starting an activity from
                    // a non-Activity context without this flag throws, which would end in the
                    // catch and return false.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // This optBoolean has no explicit default, so a missing field yields false.
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    // AdRouter gets the intent after the fixed extras are set, so any extra it
                    // writes under an existing key replaces the earlier value.
                    AdRouter.putOptStringExtra(intent, params);
                    AdRouter.putStringExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                    // The two false extras are added only for the Style1 activity; the other
                    // activity receives neither of them.
                    if (uiType == 1) {
                        intent.setClass(context, CommonWebViewStyle1Activity.class);
                        intent.putExtra(StringDecoder.decode(new byte[]{},
                                new byte[]{}), false);
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    } else {
                        params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        intent.setClass(context, CommonWebViewActivity.class);
                    }

                    // Any exception thrown while starting the activity is caught below and
                    // reported as false.
                    context.startActivity(intent);
                } else {
                   return false;
                }
            } else {
             return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            long et = System.currentTimeMillis();
            // Prints the elapsed milliseconds followed by a decoded suffix only when the duration
            // exceeds this constant.
            if ((et - st) > 1697700650041L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

        }
        // Reached only after startActivity returned normally; every other path has already
        // returned false.
        return true;
    }
}
