// A small working replacement of the maker's library support mail: opens a mail app addressed to
// the support address (the VIP address for a user with premium).
package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.telriro.premiumhelper.PremiumHelper;

public class ContactSupport {

    public static void sendEmail(Activity activity, String email, String vipEmail) {
        String to = PremiumHelper.K().f0() ? vipEmail : email;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        activity.startActivity(intent);
    }
}
