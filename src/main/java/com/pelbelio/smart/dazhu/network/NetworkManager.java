/*
 * Builds, once and lazily, the Retrofit implementation of the Api interface. The OkHttp client
 * adds a bearer header from LoginService on each call. Gson parses responses, and a wrapping
 * converter rejects any BaseModel whose code is not 200. Api methods return RxJava Observables, so
 * a call starts only when subscribed, and a thrown ApiException reaches the subscriber instead of
 * the caller.
 */
package com.pelbelio.smart.dazhu.network;

import android.text.TextUtils;

import com.pelbelio.smart.dazhu.base.BaseModel;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.FavorResultBean;
import com.pelbelio.smart.dazhu.bean.LoginBean;
import com.pelbelio.smart.dazhu.bean.MineBean;
import com.pelbelio.smart.dazhu.bean.NewVersionBean;
import com.pelbelio.smart.dazhu.bean.SearchBean;
import com.pelbelio.smart.dazhu.bean.UploadFileResultBean;
import com.pelbelio.smart.dazhu.bean.UserCancelCheckBean;
import com.pelbelio.smart.dazhu.bean.UserCancelStatusBean;
import com.pelbelio.smart.dazhu.bean.gov.GovListBean;
import com.pelbelio.smart.dazhu.bean.home.BannerBean;
import com.pelbelio.smart.dazhu.bean.home.HomeBean;
import com.pelbelio.smart.dazhu.bean.home.ScenicSpotDetailBean;
import com.pelbelio.smart.dazhu.bean.home.ScenicSpotListBean;
import com.pelbelio.smart.dazhu.bean.mine.FavorGoodsListBean;
import com.pelbelio.smart.dazhu.bean.mine.FavorGovListBean;
import com.pelbelio.smart.dazhu.bean.mine.FavorServiceListBean;
import com.pelbelio.smart.dazhu.bean.mine.UserRealNameBean;
import com.pelbelio.smart.dazhu.bean.service.ServiceCategoryBean;
import com.pelbelio.smart.dazhu.bean.service.ServiceListBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.AddressBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.EvaluationBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.GoodsDetailBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.GoodsListBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.MallCategoryBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.OrderBean;
import com.pelbelio.smart.dazhu.config.SDZConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 网络请求：getInstance() 返回后台接口 Api 的 Retrofit 实现。
 * 地址为 SDZConfig.API；登录后的 token 放在 Authorization 头里；
 * 返回的 code 不是 200 时，订阅者的 onError 收到 ApiException(code, msg)。
 */
public class NetworkManager {
    /**
     * Cached Api, written only inside the synchronized getInstance, so all callers share one
     * client and one Retrofit instance.
     */
    private static Api api;

    private NetworkManager() {
    }

    public static synchronized Api getInstance() {
        // The first call builds everything, and later calls return the cached instance. Because
        // the method is synchronized, two threads calling at once cannot build two clients.
        if (api == null) {
            // Connecting gives up after 15 seconds and reading after 30. A timeout surfaces as an
            // IOException, which BaseSubscriber shows as a connection failure.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        // The token is read per request, not when the client is built, so
                        // saveLogin or logout takes effect on the next call without rebuilding the
                        // client.
                        String token = LoginService.getInstance().getToken();
                        // With no token, for example after logout, the request goes out without an
                        // Authorization header.
                        if (!TextUtils.isEmpty(token)) {
                            builder.header("Authorization", "Bearer " + token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(SDZConfig.API)
                    .client(client)
                    .addConverterFactory(new Converter.Factory() {
                        // Registered before Gson, so Retrofit asks this factory first. It never
                        // parses by itself but wraps the next matching converter, here Gson's.
                        @Override
                        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                            // nextResponseBodyConverter skips this factory and returns the
                            // converter that would have been used without it.
                            Converter<ResponseBody, Object> next = retrofit.nextResponseBodyConverter(this, type, annotations);
                            return body -> {
                                Object result = next.convert(body);
                                // Only BaseModel results are checked. A body with code 401 becomes
                                // ApiException(401, msg), which BaseSubscriber, when it is the
                                // subscriber, answers by logging out. Other result types, and code
                                // 200, pass through unchanged.
                                if (result instanceof BaseModel && ((BaseModel) result).code != 200) {
                                    throw new ApiException(((BaseModel) result).code, ((BaseModel) result).msg);
                                }
                                return result;
                            };
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    // 后台接口：GET 的参数用 @QueryMap，POST 用 @FieldMap
    public interface Api {
        /**
         * client and no become query parameters; for example, checkNewVersion(1, 5) requests
         * version/latest?client=1&no=5.
         */
        @GET("version/latest")
        Observable<BaseObjectModel<NewVersionBean>> checkNewVersion(@Query("client") int client, @Query("no") int no);

        /**
         * Each map entry is sent as a query parameter. Relative paths resolve against
         * SDZConfig.API, which Retrofit requires to end with a slash.
         */
        @GET("banners")
        Observable<BaseObjectModel<List<BannerBean>>> getBanners(@QueryMap Map<String, Object> map);

        @GET("search")
        Observable<BaseObjectModel<SearchBean>> search(@QueryMap Map<String, Object> map);

        @GET("scenes")
        Observable<BaseObjectModel<List<ScenicSpotListBean>>> getScenicSpotList(@QueryMap Map<String, Object> map);

        @GET("home")
        Observable<BaseObjectModel<HomeBean>> getHome();

        /**
         * The id fills the path segment; for example, id 7 requests scenes/7.
         */
        @GET("scenes/{id}")
        Observable<BaseObjectModel<ScenicSpotDetailBean>> getScenicSpotDetail(@Path("id") int id);

        @GET("service/categories")
        Observable<BaseObjectModel<List<ServiceCategoryBean>>> getServiceCategory();

        @GET("services")
        Observable<BaseObjectModel<List<ServiceListBean>>> getServiceList(@QueryMap Map<String, Object> map);

        @GET("services/{id}")
        Observable<BaseObjectModel<ServiceListBean>> getServiceDetail(@Path("id") int id);

        @GET("mall/categories")
        Observable<BaseObjectModel<List<MallCategoryBean>>> getMallCategory();

        @GET("goods")
        Observable<BaseObjectModel<List<GoodsListBean>>> getGoodsList(@QueryMap Map<String, Object> map);

        @GET("goods/{id}")
        Observable<BaseObjectModel<GoodsDetailBean>> getGoodsDetail(@Path("id") int id);

        /**
         * Combines a path id with extra query parameters taken from the map.
         */
        @GET("goods/{id}/evaluations")
        Observable<BaseObjectModel<List<EvaluationBean>>> getGoodsEvaluations(@Path("id") int id, @QueryMap Map<String, Object> map);

        @GET("user/addresses/default")
        Observable<BaseObjectModel<AddressBean>> getDefaultAddress();

        /**
         * FormUrlEncoded is required for FieldMap; the map entries are sent as the url-encoded
         * POST body.
         */
        @FormUrlEncoded
        @POST("orders")
        Observable<BaseObjectModel<OrderBean>> createOrder(@FieldMap Map<String, Object> map);

        @GET("policies")
        Observable<BaseObjectModel<List<GovListBean>>> getGovList(@QueryMap Map<String, Object> map);

        @GET("policies/{id}")
        Observable<BaseObjectModel<GovListBean>> getGovDetail(@Path("id") int id);

        /**
         * type is sent as a string form field; for example, favor("goods", 3) posts
         * type=goods&id=3.
         */
        @FormUrlEncoded
        @POST("favor")
        Observable<BaseObjectModel<FavorResultBean>> favor(@Field("type") String type, @Field("id") int id);

        /**
         * Returns a bare BaseModel, so callers learn only code and msg; a non-200 code still
         * raises ApiException through the converter.
         */
        @FormUrlEncoded
        @POST("sms/register/send")
        Observable<BaseModel> registerSmsSend(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("sms/register/valid")
        Observable<BaseModel> registerSmsValid(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("register")
        Observable<BaseModel> register(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("password/forget")
        Observable<BaseModel> forgetPassword(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("login")
        Observable<BaseObjectModel<LoginBean>> login(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("login/sms")
        Observable<BaseObjectModel<LoginBean>> loginBySms(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("sms/send")
        Observable<BaseModel> sendSms(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("sms/valid")
        Observable<BaseModel> validSms(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("user/real-name")
        Observable<BaseObjectModel<UserRealNameBean>> submitRealName(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("user/mobile")
        Observable<BaseModel> bindNewPhone(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("user/unbind")
        Observable<BaseModel> unbindThirdPlatform(@FieldMap Map<String, Object> map);

        /**
         * There are no fields, hence no FormUrlEncoded: Retrofit rejects a form-encoded method
         * without at least one field.
         */
        @POST("logout")
        Observable<BaseModel> logout();

        @GET("user/profile")
        Observable<BaseObjectModel<MineBean>> getUserProfile();

        @FormUrlEncoded
        @POST("user/profile")
        Observable<BaseModel> modifyMineData(@FieldMap Map<String, Object> map);

        /**
         * A multipart upload of a single part built by the caller, such as a file with its form
         * name and content type.
         */
        @Multipart
        @POST("upload")
        Observable<BaseObjectModel<UploadFileResultBean>> uploadFile(@Part MultipartBody.Part file);

        /**
         * userId fills the path; for example, userId 12 requests user/real-name/12.
         */
        @GET("user/real-name/{userId}")
        Observable<BaseObjectModel<UserRealNameBean>> getUserRealName(@Path("userId") int userId);

        @GET("user/cancel/status")
        Observable<BaseObjectModel<UserCancelStatusBean>> userCancelStatus();

        @GET("user/cancel/check")
        Observable<BaseObjectModel<UserCancelCheckBean>> userCancelCheck();

        /**
         * Posts with an empty body; like logout, it carries no fields.
         */
        @POST("user/cancel/code")
        Observable<BaseModel> userCancelCode();

        @FormUrlEncoded
        @POST("user/cancel/apply")
        Observable<BaseObjectModel<UserCancelStatusBean>> userCancelApply(@Field("captcha") String captcha);

        @POST("user/cancel/recall")
        Observable<BaseModel> userCancelRecall();

        /**
         * Both passwords go as the form fields old_password and password.
         */
        @FormUrlEncoded
        @POST("password/modify")
        Observable<BaseModel> modifyPassword(@Field("old_password") String oldPassword, @Field("password") String password);

        /**
         * The fixed type query stays in the path, and map entries are appended after it; for
         * example, a map entry page=2 gives favors?type=goods&page=2.
         */
        @GET("favors?type=goods")
        Observable<BaseObjectModel<List<FavorGoodsListBean>>> getFavorGoodsList(@QueryMap Map<String, Object> map);

        /**
         * Same endpoint as the goods favourites, with type=service.
         */
        @GET("favors?type=service")
        Observable<BaseObjectModel<List<FavorServiceListBean>>> getFavorServiceList(@QueryMap Map<String, Object> map);

        /**
         * Same endpoint, with type=policy.
         */
        @GET("favors?type=policy")
        Observable<BaseObjectModel<List<FavorGovListBean>>> getFavorGovList(@QueryMap Map<String, Object> map);
    }
}
