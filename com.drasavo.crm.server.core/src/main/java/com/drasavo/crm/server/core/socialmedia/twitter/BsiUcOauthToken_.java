/*
 * Holds the unaliased entity and property names of BsiUcOauthToken as constants, so queries can
 * use them without spelling the names out by hand.
 */
package com.drasavo.crm.server.core.socialmedia.twitter;

public interface BsiUcOauthToken_ {
   public static final String TABLE = "BsiUcOauthToken";
   public static final String channelUid = "channelUid";
   public static final String compositeKey = "compositeKey";
   public static final String name = "name";
   public static final String secret = "secret";
   public static final String token = "token";
   public static final String versionId = "versionId";
}
