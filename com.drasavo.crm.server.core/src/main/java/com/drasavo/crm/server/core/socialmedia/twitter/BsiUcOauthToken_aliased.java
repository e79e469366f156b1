/*
 * Builds the BsiUcOauthToken entity and property names for queries, qualified by an optional
 * alias, and keeps them in public final fields.
 */
package com.drasavo.crm.server.core.socialmedia.twitter;

public class BsiUcOauthToken_aliased {
   public final String ALIAS;
   public final String TABLE;
   public final String channelUid;
   public final String compositeKey;
   public final String name;
   public final String secret;
   public final String token;
   public final String versionId;

   /**
    * Equivalent to passing a null alias.
    */
   public BsiUcOauthToken_aliased() {
      this(null);
   }

   public BsiUcOauthToken_aliased(String alias) {
      // Alias "t" yields TABLE "BsiUcOauthToken AS t" and names such as "t.token"; a null alias
      // leaves the bare names, the same values as the constants in BsiUcOauthToken_.
      String tableSuffix = alias != null?new StringBuilder(" AS ").append(alias).toString():"";
      String attributePrefix = alias != null?new StringBuilder(String.valueOf(alias)).append(".").toString():"";
      this.ALIAS = alias;
      this.TABLE = (new StringBuilder("BsiUcOauthToken")).append(tableSuffix).toString();
      this.channelUid = (new StringBuilder(String.valueOf(attributePrefix))).append("channelUid").toString();
      this.compositeKey = (new StringBuilder(String.valueOf(attributePrefix))).append("compositeKey").toString();
      this.name = (new StringBuilder(String.valueOf(attributePrefix))).append("name").toString();
      this.secret = (new StringBuilder(String.valueOf(attributePrefix))).append("secret").toString();
      this.token = (new StringBuilder(String.valueOf(attributePrefix))).append("token").toString();
      this.versionId = (new StringBuilder(String.valueOf(attributePrefix))).append("versionId").toString();
   }

   @Override
   public String toString() {
      // Returning TABLE lets the object stand in a FROM clause when it is concatenated into a
      // query.
      return this.TABLE;
   }
}
