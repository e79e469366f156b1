package com.drasavo.crm.server.core.configuration.code;

/**
 * Property names of BsiUcTemplateLanguage as string constants, so query code refers to these names
 * and not to raw literals; TABLE is the entity name used in FROM clauses.
 */
public interface BsiUcTemplateLanguage_ {
  public static final String TABLE = "BsiUcTemplateLanguage";

  /**
   * Wrapper for {@link BsiUcTemplateLanguage#getCompositeKey}
   */
  public static final String compositeKey = "compositeKey";

  /**
   * Wrapper for {@link BsiUcTemplateLanguage#getDocument}
   */
  public static final String document = "document";

  /**
   * Wrapper for {@link BsiUcTemplateLanguage#getDocumentHtml}
   */
  public static final String documentHtml = "documentHtml";

  /**
   * Wrapper for {@link BsiUcTemplateLanguage#getDocumentRtDescriptor}
   */
  public static final String documentRtDescriptor = "documentRtDescriptor";

  /**
   * Wrapper for {@link BsiUcTemplateLanguage#getLanguageUid}
   */
  public static final String languageUid = "languageUid";

  /**
   * Wrapper for {@link BsiUcTemplateLanguage#getPartitionUid}
   */
  public static final String partitionUid = "partitionUid";

  /**
   * Wrapper for {@link BsiUcTemplateLanguage#getSubject}
   */
  public static final String subject = "subject";

  /**
   * Wrapper for {@link BsiUcTemplateLanguage#getTemplateUid}
   */
  public static final String templateUid = "templateUid";

  /**
   * Wrapper for {@link BsiUcTemplateLanguage#getVersionId}
   */
  public static final String versionId = "versionId";

}
