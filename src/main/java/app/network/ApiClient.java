/*
 * Builds the single Retrofit service used for server calls. The OkHttp interceptor reads the
 * stored token on every request, and Gson and RxJava2 adapters turn responses into observables.
 */
package app.network;

import com.gzttxsde.rtywhdjjsaed.R;
import com.torvivio.rtywhdjjsaed.body.QwApplication;

import app.toast.SpUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client. The base address is the string resource base_url; the stored
 * access_token goes with every request as the "token" header.
 */
public final class ApiClient {

    /**
     * Created eagerly when the class loads, so QwApplication.currentContext() must already return
     * a context by then.
     */
    public static final ApiClient instance = new ApiClient();

    public final ApiService apiService;

    public static ApiClient getInstance() {
        return instance;
    }

    private ApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Reading the token per request lets a new sign-in or logout take effect
                    // without rebuilding the client.
                    String token = SpUtil.getString("access_token", "");
                    // With no stored or an empty token, the request goes out without the header.
                    if (token != null && !token.isEmpty()) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(QwApplication.currentContext().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
