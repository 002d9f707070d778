package unnamed;

/** A WeChat Pay order as the app server signs it, the fields of WeChat's PayReq. */
public class WxPayData {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
