// Stand-in for MSAL Android (com.microsoft.identity.client): sign-in can't be had here; no tokens, no accounts, no keys.
package com.microsoft.identity.client;

/** The result of a sign-in; never produced here. */
public interface IAuthenticationResult {
    IAccount getAccount();
}
