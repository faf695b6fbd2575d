/* Stand-in for the CC (bokecc) live SDK, which no registry serves: one chat message of a live
 * room. Nothing in the app makes one; its fields are filled the way Gson fills a bean. */
package com.bokecc.sdk.mobile.live.pojo;

public class ChatMessage {
    private String userId;
    private String userName;
    private String userRole;
    private String message;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getMessage() {
        return message;
    }
}
