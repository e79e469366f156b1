package com.drasavo.crm.server.core.configuration.code;

/**
 * Property name constants for BsiUcTemplateRtTemplate, including refTemplateUid, which is not part
 * of the key.
 */
public interface BsiUcTemplateRtTemplate_ {
  public static final String TABLE = "BsiUcTemplateRtTemplate";

  /**
   * Wrapper for {@link BsiUcTemplateRtTemplate#getCompositeKey}
   */
  public static final String compositeKey = "compositeKey";

  /**
   * Wrapper for {@link BsiUcTemplateRtTemplate#getLanguageUid}
   */
  public static final String languageUid = "languageUid";

  /**
   * Wrapper for {@link BsiUcTemplateRtTemplate#getPartitionUid}
   */
  public static final String partitionUid = "partitionUid";

  /**
   * Wrapper for {@link BsiUcTemplateRtTemplate#getPlaceholder}
   */
  public static final String placeholder = "placeholder";

  /**
   * Wrapper for {@link BsiUcTemplateRtTemplate#getRefTemplateUid}
   */
  public static final String refTemplateUid = "refTemplateUid";

  /**
   * Wrapper for {@link BsiUcTemplateRtTemplate#getTemplateUid}
   */
  public static final String templateUid = "templateUid";

  /**
   * Wrapper for {@link BsiUcTemplateRtTemplate#getVersionId}
   */
  public static final String versionId = "versionId";

}
