/*
 * Names the attachment entity and each of its mapped properties as string constants, matching the
 * property names the entity stores, for composing query text.
 */
package com.drasavo.crm.server.core.emailimport;

public interface BsiEmailMessageAttachment_ {

  /**
   * This holds the entity name used in queries, not the SQL table name
   * BSI_EMAIL_MESSAGE_ATTACHMENT.
   */
  public final static String TABLE = "BsiEmailMessageAttachment";

  public final static String emailMessageKey = "emailMessageKey";

  public final static String fileContent = "fileContent";

  public final static String fileExtension = "fileExtension";

  public final static String fileName = "fileName";

  public final static String fileSize = "fileSize";

  public final static String key = "key";

  public final static String versionId = "versionId";

  public final static String joinEmailMessage = "joinEmailMessage";

}
