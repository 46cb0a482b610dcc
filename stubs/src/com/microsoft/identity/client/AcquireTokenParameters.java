// Stand-in for MSAL Android (com.microsoft.identity.client): sign-in can't be had here; no tokens, no accounts, no keys.
package com.microsoft.identity.client;

import android.app.Activity;
import android.util.Pair;

import java.util.List;

public class AcquireTokenParameters {
    final Activity activity;
    final AuthenticationCallback callback;

    private AcquireTokenParameters(Builder builder) {
        this.activity = builder.activity;
        this.callback = builder.callback;
    }

    public static class Builder {
        private Activity activity;
        private String loginHint;
        private String authority;
        private List<Pair<String, String>> queryParameters;
        private List<String> scopes;
        private Prompt prompt;
        private AuthenticationCallback callback;

        public Builder startAuthorizationFromActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder withLoginHint(String loginHint) {
            this.loginHint = loginHint;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withAuthorizationQueryStringParameters(List<Pair<String, String>> parameters) {
            this.queryParameters = parameters;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder withPrompt(Prompt prompt) {
            this.prompt = prompt;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters(this);
        }
    }
}
