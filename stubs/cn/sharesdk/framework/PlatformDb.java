// Stand-in for the ShareSDK framework (not the real library, no network), written from the app's calls.
package cn.sharesdk.framework;

public class PlatformDb {
    private final String platformName;
    String userId, userName, userIcon, userGender, token;

    PlatformDb(String platformName) { this.platformName = platformName; }

    public String getPlatformNname() { return platformName; }
    public String getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String getUserIcon() { return userIcon; }
    public String getUserGender() { return userGender; }
    public String getToken() { return token; }
    public boolean isValid() { return token != null; }

    public void removeAccount() { userId = userName = userIcon = userGender = token = null; }
}
