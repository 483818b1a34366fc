/*
 * Holds the server constants: a base address decrypted once when the class loads (the system
 * property mone.addressUrl, when set, points it elsewhere), and which of the listed server
 * environments is selected.
 */
package com.elrotra.model;

import com.elrotra.model.utils.CryptLibUtil;

/*SERVER SWITCHING CLASS*/

public class AppConfig {
    public static final String ADDRESS_BASE_URL = System.getProperty("mone.addressUrl", CryptLibUtil.M1Decrypt("Jj+CXsnPJFQB88q65Udri/4X91tC56m4UY2Ol4qTf4797i/OeI2qhDdeJj5Lq149"));

    public static final SERVERS SERVER = SERVERS.LIVE;

    public enum SERVERS {
        AWSSTARG, STAGING, M11, LIVE
    }
}
