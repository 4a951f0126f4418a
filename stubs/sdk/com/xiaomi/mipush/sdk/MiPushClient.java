// Stand-in for Xiaomi push's com.xiaomi.mipush.sdk.MiPushClient (served by no registry): setting and unsetting an alias do nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void setAlias(Context context, String alias, String category) {
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }
}
