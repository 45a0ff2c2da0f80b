// Stand-in for ShareSDK's one-key share sheet (not the real module): show() only records the share in lastShown.
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {
    public static volatile OnekeyShare lastShown;
    public String platform, title, titleUrl, text, imageUrl, url, comment, site, siteUrl;
    public boolean ssoDisabled;

    public void setPlatform(String platform) { this.platform = platform; }
    public void disableSSOWhenAuthorize() { ssoDisabled = true; }
    public void setTitle(String title) { this.title = title; }
    public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
    public void setText(String text) { this.text = text; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setUrl(String url) { this.url = url; }
    public void setComment(String comment) { this.comment = comment; }
    public void setSite(String site) { this.site = site; }
    public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }

    /**
     * ShareSDK opens its share sheet or shares at this call; this stub shows and sends nothing.
     */
    public void show(Context context) { lastShown = this; }
}
