/*
 * Sends a social share event to Umeng analytics: it wraps the platform and the shared content id
 * in UMPlatformData, always tags it with the MALE gender, and hands it to MobclickAgent.
 */
package app.share;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;

public class SocialEventReporter {

    public static void reportSocialEvent(Context context, UMPlatformData.UMedia platform, String shareContentId) {
        // the platform information
        UMPlatformData umPlatformData = new UMPlatformData(platform, shareContentId);

        // optional (user gender,MALE or FEMALE)
        umPlatformData.setGender(UMPlatformData.GENDER.MALE);

        MobclickAgent.onSocialEvent(context, umPlatformData);
    }
}
