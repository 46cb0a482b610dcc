// Stand-in for MSAL Android (com.microsoft.identity.client): sign-in can't be had here; no tokens, no accounts, no keys.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface IMultipleAccountPublicClientApplication extends IPublicClientApplication {

    void getAccounts(LoadAccountsCallback callback);

    /** Blocking; true when the account was held and is now removed. */
    boolean removeAccount(IAccount account) throws MsalException, InterruptedException;
}
