// Stand-in for the WeChat and Alipay sign-in SDKs, which are not rebuilt: every authorisation is
// refused ("not authorised").
package signin;

public final class SignIn {

    /** 请求微信/支付宝授权，返回拒绝的原因 */
    public static String authorize(String platform) {
        return "未授权";
    }
}
