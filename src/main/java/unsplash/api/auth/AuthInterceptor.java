/*
 * OkHttp interceptor that sends "Authorization: Client-ID <id>" on every request through the
 * client it is added to.
 */
package unsplash.api.auth;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class AuthInterceptor implements Interceptor {

    private String clientId;

    public AuthInterceptor(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        // header() replaces any Authorization value already on the request rather than adding a
        // second one.
        requestBuilder.header("Authorization", "Client-ID " + this.clientId);
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
