/*
 * Builds the entity and attribute names of BsiTwitterSearch as strings for hand-written queries,
 * optionally qualified by a table alias. The constructor computes every name once from the alias
 * and stores it in a public final field, so one instance can be reused across a whole query. With
 * no alias the fields hold the bare names.
 */
package com.drasavo.crm.server.core.socialmedia.twitter;

public class BsiTwitterSearch_aliased {
   public final String ALIAS;
   public final String TABLE;
   public final String key;
   public final String keywords;
   public final String languageUid;
   public final String maxResults;
   public final String maxTweetNo;
   public final String partitionUid;
   public final String primaryProcessId;
   public final String responsibleAdvisorUid;
   public final String responsibleTeamRoleUid;
   public final String responsibleTeamUid;
   public final String responsibleUid;
   public final String responsibleUserKey;
   public final String twitterAccountName;
   public final String versionId;
   public final String joinResponsiblePerson;
   public final String joinResponsibleUser;

   /**
    * Same as passing a null alias: TABLE is just BsiTwitterSearch and each attribute name carries
    * no prefix.
    */
   public BsiTwitterSearch_aliased() {
      this(null);
   }

   public BsiTwitterSearch_aliased(String alias) {
      // With alias "s" this gives " AS s", so TABLE becomes "BsiTwitterSearch AS s"; with null it
      // stays empty and TABLE is the bare entity name.
      String tableSuffix = alias != null?new StringBuilder(" AS ").append(alias).toString():"";
      // With alias "s" every attribute gets the prefix "s.", so key becomes "s.key" and keywords
      // becomes "s.keywords".
      String attributePrefix = alias != null?new StringBuilder(String.valueOf(alias)).append(".").toString():"";
      this.ALIAS = alias;
      this.TABLE = (new StringBuilder("BsiTwitterSearch")).append(tableSuffix).toString();
      this.key = (new StringBuilder(String.valueOf(attributePrefix))).append("key").toString();
      this.keywords = (new StringBuilder(String.valueOf(attributePrefix))).append("keywords").toString();
      this.languageUid = (new StringBuilder(String.valueOf(attributePrefix))).append("languageUid").toString();
      this.maxResults = (new StringBuilder(String.valueOf(attributePrefix))).append("maxResults").toString();
      this.maxTweetNo = (new StringBuilder(String.valueOf(attributePrefix))).append("maxTweetNo").toString();
      this.partitionUid = (new StringBuilder(String.valueOf(attributePrefix))).append("partitionUid").toString();
      this.primaryProcessId = (new StringBuilder(String.valueOf(attributePrefix))).append("primaryProcessId").toString();
      this.responsibleAdvisorUid = (new StringBuilder(String.valueOf(attributePrefix))).append("responsibleAdvisorUid").toString();
      this.responsibleTeamRoleUid = (new StringBuilder(String.valueOf(attributePrefix))).append("responsibleTeamRoleUid").toString();
      this.responsibleTeamUid = (new StringBuilder(String.valueOf(attributePrefix))).append("responsibleTeamUid").toString();
      this.responsibleUid = (new StringBuilder(String.valueOf(attributePrefix))).append("responsibleUid").toString();
      this.responsibleUserKey = (new StringBuilder(String.valueOf(attributePrefix))).append("responsibleUserKey").toString();
      this.twitterAccountName = (new StringBuilder(String.valueOf(attributePrefix))).append("twitterAccountName").toString();
      this.versionId = (new StringBuilder(String.valueOf(attributePrefix))).append("versionId").toString();
      // These two names match the join properties that IBsiTwitterSearch declares on the
      // responsible user number, and they are prefixed like the plain columns.
      this.joinResponsiblePerson = (new StringBuilder(String.valueOf(attributePrefix))).append("joinResponsiblePerson").toString();
      this.joinResponsibleUser = (new StringBuilder(String.valueOf(attributePrefix))).append("joinResponsibleUser").toString();
   }

   @Override
   public String toString() {
      // Returns TABLE so the instance can be placed directly in a FROM clause through string
      // concatenation.
      return this.TABLE;
   }
}
