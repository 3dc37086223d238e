package com.selvodex.cool.common;

import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    /** The distribution channel, passed to the ad SDK and the privacy page. */
    public static String channel = "official";
    /** Which privacy policy text the privacy page shows for this app. */
    public static String appPrivacy = "default";
}
