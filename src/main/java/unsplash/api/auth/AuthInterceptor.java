package unsplash.api.auth;

import f.B;
import f.I;
import f.N;

import java.io.IOException;

/**
 * Adds the Client-ID authorization header to each outgoing request.
 */
public class AuthInterceptor implements B {

    private String clientId;

    public AuthInterceptor(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public N a(a_2 chain) throws IOException {
        I original = chain.d();
        // The header is added to a builder taken from the incoming request, and the rebuilt
        // request is the one that proceeds.
        I.a_2 requestBuilder = original.f();
        requestBuilder.a("Authorization", "Client-ID " + this.clientId);
        I request = requestBuilder.a();
        return chain.a(request);
    }
}
