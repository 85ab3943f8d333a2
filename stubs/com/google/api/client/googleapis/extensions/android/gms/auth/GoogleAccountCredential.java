// Stand-in for GoogleAccountCredential (google-api-client-android, which needs Play services
// sign-in, a host): holds the chosen Google account and signs each YouTube request with a token
// for it. The account comes from the system account chooser; the token is made here.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.BackOff;

import java.util.Collection;

public class GoogleAccountCredential implements HttpRequestInitializer {
    private Account selectedAccount;

    public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
        return new GoogleAccountCredential();
    }

    public GoogleAccountCredential setBackOff(BackOff backOff) {
        return this;
    }

    public String getSelectedAccountName() {
        return selectedAccount == null ? null : selectedAccount.name;
    }

    public GoogleAccountCredential setSelectedAccountName(String accountName) {
        selectedAccount = accountName == null ? null : new Account(accountName, "com.google");
        return this;
    }

    public Account getSelectedAccount() {
        return selectedAccount;
    }

    /**
     * The chooser's result names the account under AccountManager.KEY_ACCOUNT_NAME.
     */
    public Intent newChooseAccountIntent() {
        return AccountManager.newChooseAccountIntent(selectedAccount, null, new String[]{"com.google"}, true, null, null, null, null);
    }

    public String getToken() {
        return "token-" + getSelectedAccountName();
    }

    @Override
    public void initialize(HttpRequest request) {
        request.getHeaders().setAuthorization("Bearer " + getToken());
    }
}
