/*
 * Lists the account entity's property names as string constants that match the names the entity
 * passes to getPropertyImpl, so queries can refer to properties without literal strings.
 */
package com.drasavo.crm.server.core.emailimport;

/**
 * JPA meta model for {@link com.drasavo.crm.server.core.emailimport.BsiEmailAccount}
 */
public interface BsiEmailAccount_ {

  /**
   * This is the entity name used in queries, not the BSI_EMAIL_ACCOUNT table name.
   */
  String TABLE = "BsiEmailAccount";

  String checksum = "checksum";
  String crashedFolder = "crashedFolder";
  String defaultAccount = "defaultAccount";
  String defaultTicket = "defaultTicket";
  String emailAddress = "emailAddress";
  String emailSmtpKey = "emailSmtpKey";
  String fetchedfolder = "fetchedfolder";
  String host = "host";
  String inboxfolder = "inboxfolder";
  String key = "key";
  String partitionUid = "partitionUid";
  String password = "password";
  String port = "port";
  String processAsync = "processAsync";
  String processAsyncModeUid = "processAsyncModeUid";
  String processedWithBsi = "processedWithBsi";
  String sslProtocols = "sslProtocols";
  String sslRequired = "sslRequired";
  String username = "username";
  String versionId = "versionId";

  String joinEmailSmtp = "joinEmailSmtp";

}
