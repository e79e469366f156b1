/*
 * Builds query-ready property names for the BsiEmailSmtp entity, optionally qualified by an alias.
 * The constructor computes every name once, so a caller creates one instance per alias and
 * concatenates its fields into query text. toString returns the entity clause, so the instance can
 * go straight into a FROM part.
 */
package com.drasavo.crm.server.core.emailimport;

public class BsiEmailSmtp_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String checksum;
  public final String displayName;
  public final String host;
  public final String key;
  public final String partitionUid;
  public final String password;
  public final String port;
  public final String sslProtocols;
  public final String sslRequired;
  public final String username;
  public final String versionId;
  public final String joinEmailAccounts;

  public BsiEmailSmtp_aliased() {
    this(null);
  }

  public BsiEmailSmtp_aliased(String alias) {
    // With alias "s", TABLE becomes "BsiEmailSmtp AS s" and host becomes "s.host"; with a null
    // alias, every name stays unqualified.
    String jpql = (alias != null ? (" AS " + alias) : "");
    String prefix = (alias != null ? (alias + ".") : "");
    ALIAS = alias;
    TABLE = "BsiEmailSmtp" + jpql;
    checksum = prefix + "checksum";
    displayName = prefix + "displayName";
    host = prefix + "host";
    key = prefix + "key";
    partitionUid = prefix + "partitionUid";
    password = prefix + "password";
    port = prefix + "port";
    sslProtocols = prefix + "sslProtocols";
    sslRequired = prefix + "sslRequired";
    username = prefix + "username";
    versionId = prefix + "versionId";
    joinEmailAccounts = prefix + "joinEmailAccounts";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
