/*
 * Holds the BsiEmailSmtp property-name strings, which are the keys its accessors pass to the
 * property store, with TABLE as the entity name for queries and joinEmailAccounts naming its
 * private join mapping.
 */
package com.drasavo.crm.server.core.emailimport;

public interface BsiEmailSmtp_ {

  public static final String TABLE = "BsiEmailSmtp";
  public static final String checksum = "checksum";
  public static final String displayName = "displayName";
  public static final String host = "host";
  public static final String key = "key";
  public static final String partitionUid = "partitionUid";
  public static final String password = "password";
  public static final String port = "port";
  public static final String sslProtocols = "sslProtocols";
  public static final String sslRequired = "sslRequired";
  public static final String username = "username";
  public static final String versionId = "versionId";

  public static final String joinEmailAccounts = "joinEmailAccounts";

}
