package app.common.core.util;

import java.io.IOException;

import app.network.ApiClient;
import okhttp3.ResponseBody;

public final class IpUtil {

    /**
     * Asks the server which address the request came from. Blocking: call it off the main thread.
     * Returns "" when the server cannot be reached.
     */
    public static String getPublicIp() {
        try {
            // execute() blocks until the reply arrives. A reply with no body, such as an error
            // status, gives "".
            ResponseBody body = ApiClient.getInstance().apiService.getPublicIp().execute().body();
            // trim drops a trailing line break from the plain-text reply.
            return body == null ? "" : body.string().trim();
        } catch (IOException e) {
            return "";
        }
    }
}
