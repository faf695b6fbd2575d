/* Stand-in for the CC (bokecc) video SDK, which no registry serves: the error codes the app tells
 * apart. */
package com.bokecc.sdk.mobile.exception;

public enum ErrorCode {
    NETWORK_ERROR(1), INVALID_REQUEST(2), PROCESS_FAIL(3);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int Value() {
        return value;
    }
}
