package unnamed;

/**
 * A WeChat sign-in's user info. WeixinAuthHelper fills the letter fields from the sign-in's answer (its keys are hidden);
 * ApiClient reads the named ones.
 */
public class AuthResult {
    public String a, b, c, d, e, f, g, h, i, j, k;
    public String openId;
    public String unionId;
    public String nickname;
    public String phoneNumber;
    public String avatarUrl;
    public String gender;
    public String accessToken;
}
