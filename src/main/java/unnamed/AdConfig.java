/*
 * Holds ad and page settings filled from JSON by fastjson, each field bound to the key named in
 * its JSONField annotation.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdConfig{
    @JSONField(name = "gamePageUrl")
    public String gamePageUrl;//加载地址
    /**
     * The JSON key here differs from the field name, so changing the annotation changes which
     * input key fills this field.
     */
    @JSONField(name = "pageUrlArraignmentHead")//页面前缀
    public String pageUrlHead;
    @JSONField(name = "isDelayLoad")
    public boolean isDelayLoad;
    @JSONField(name = "mainScreenSwitch")
    public boolean mainScreenSwitch;
    @JSONField(name = "isCloseAd")
    public boolean isCloseAd;//是否关广告
    @JSONField(name = "callbackPopIntervalSec")
    public int callbackPopIntervalSec;//召回弹窗间隔 单位秒
    @JSONField(name = "openKeepAlive")
    public boolean openKeepAlive;//true打开，false-关闭
    @JSONField(name = "openOuterAd")
    public boolean openOuterAd;//外部广告开关
    @JSONField(name = "backAdInterval")
    public int backAdInterval = -1;//返回广告显示间隔,默认-1
}
