/* Stand-in for the MeiQia customer-service SDK's OnInitCallback (the MeiQia SDK is served by no registry). */
package com.meiqia.core.callback;

public interface OnInitCallback {
    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
