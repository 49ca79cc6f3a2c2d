package app.network;

import com.torvivio.rtywhdjjsaed.entity.AliInfo;
import com.torvivio.rtywhdjjsaed.entity.DengluBean;
import com.torvivio.rtywhdjjsaed.entity.HomeSubject;
import com.torvivio.rtywhdjjsaed.entity.JiBeans;
import com.torvivio.rtywhdjjsaed.entity.JiaTou;
import com.torvivio.rtywhdjjsaed.entity.LoanSubject;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The app's server calls, relative to the base address R.string.base_url.
 */
public interface ApiService {

    /** Header data: status, phone and available amount of the signed-in user. */
    @GET("home")
    Observable<JiBeans<JiaTou>> getHome(@Query("ip") String ip, @Query("userId") String userId,
                                        @Query("package") String packageName, @Query("channel") String channel);

    /** Reports the public address with the app's name and channel. */
    @FormUrlEncoded
    @POST("ipinfo")
    Observable<JiBeans<Object>> getIpInfo(@FieldMap Map<String, Object> map);

    /**
     * Each Observable sends its request only when subscribed, and once for each subscription.
     */
    @FormUrlEncoded
    @POST("sms")
    Observable<JiBeans<Object>> sendSmsCode(@Field("phone") String phone, @Field("appName") String appName,
                                            @Field("deviceId") String deviceId);

    /**
     * Retrofit rejects a FieldMap that holds a null key or value, so leave missing fields out of
     * the map. Other values are sent as their toString text.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<JiBeans<DengluBean>> login(@FieldMap Map<String, Object> map);

    /** Main-push (prodType 3) or recommended (prodType 4) products, paged. */
    @FormUrlEncoded
    @POST("products")
    Observable<JiBeans<HomeSubject>> getHomeSubjects(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("loans")
    Observable<JiBeans<LoanSubject>> getLoanProducts(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("idcard")
    Observable<JiBeans<Object>> commitIdCard(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("basic")
    Observable<JiBeans<Object>> commitBasicInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("loaninfo")
    Observable<JiBeans<Object>> commitLoanInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("apply")
    Observable<JiBeans<Object>> commitApply(@FieldMap Map<String, Object> map);

    /** The credit report address of the user. */
    @GET("report")
    Observable<JiBeans<AliInfo>> getMerchantUrl(@Query("userId") String userId);

    /**
     * Streaming hands over the body without reading it fully into memory. An absolute url replaces
     * the base address.
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /** Plain text: the address the request came from. */
    @GET("ip")
    Call<ResponseBody> getPublicIp();
}
