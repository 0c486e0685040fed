// Stand-in for the account SDK's user entity; not the real SDK. The example or a test fills the
// fields as the login server would.
package com.kunlunswift.platform.android;

public class BeldelinEntity {
    public String accessToken, uname, userId, lastLoginAreas, gameArea, loginType;
    public String fbUserName, officialName, ggUserName, email, mobile;
    public boolean isNewUser;

    public String getAccessToken() {
        return accessToken;
    }

    public String getUname() {
        return uname;
    }

    public String getUserId() {
        return userId;
    }

    public String getLastLoginAreas() {
        return lastLoginAreas;
    }

    public String getGameArea() {
        return gameArea;
    }

    public boolean getIsNewUser() {
        return isNewUser;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getFbUserName() {
        return fbUserName;
    }

    public String getOfficialName() {
        return officialName;
    }

    public String getGgUserName() {
        return ggUserName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }
}
