/*
 * String constants for the entity name and each property of BsiUcStepStepLanguage; find uses them
 * to build its conditions.
 */
package com.drasavo.crm.server.core.process;

public interface BsiUcStepStepLanguage_
{
  public static final String TABLE="BsiUcStepStepLanguage";

  public static final String compositeKey="compositeKey";
  public static final String displayName="displayName";
  public static final String languageUid="languageUid";
  public static final String linkedStepUid="linkedStepUid";
  public static final String stepUid="stepUid";
  public static final String versionId="versionId";
}
