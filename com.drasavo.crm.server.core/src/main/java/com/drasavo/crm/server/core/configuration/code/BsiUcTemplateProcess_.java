package com.drasavo.crm.server.core.configuration.code;

/**
 * Property name constants for BsiUcTemplateProcess, used in place of string literals when building
 * queries.
 */
public interface BsiUcTemplateProcess_ {
  public static final String TABLE = "BsiUcTemplateProcess";

  /**
   * Wrapper for {@link BsiUcTemplateProcess#getCompositeKey}
   */
  public static final String compositeKey = "compositeKey";

  /**
   * Wrapper for {@link BsiUcTemplateProcess#getPrimaryProcessId}
   */
  public static final String primaryProcessId = "primaryProcessId";

  /**
   * Wrapper for {@link BsiUcTemplateProcess#getTemplateUid}
   */
  public static final String templateUid = "templateUid";

  /**
   * Wrapper for {@link BsiUcTemplateProcess#getVersionId}
   */
  public static final String versionId = "versionId";

}
