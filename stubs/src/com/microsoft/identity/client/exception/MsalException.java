// Stand-in for MSAL Android (com.microsoft.identity.client): sign-in can't be had here; no tokens, no accounts, no keys.
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
    private final String errorCode;

    public MsalException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
