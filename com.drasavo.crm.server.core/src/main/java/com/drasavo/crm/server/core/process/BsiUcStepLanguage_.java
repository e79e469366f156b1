/*
 * String constants for the entity name and each property of BsiUcStepLanguage, used by find so
 * that its conditions use the same names as the entity's property store.
 */
package com.drasavo.crm.server.core.process;

public interface BsiUcStepLanguage_
{
  public static final String TABLE="BsiUcStepLanguage";

  public static final String compositeKey="compositeKey";
  public static final String contentDoc="contentDoc";
  public static final String contentHtml="contentHtml";
  public static final String instructions="instructions";
  public static final String languageUid="languageUid";
  public static final String stepUid="stepUid";
  public static final String versionId="versionId";

  /**
   * Names the property that is declared only for the join to the step.
   */
  public static final String joinUcStep="joinUcStep";
}
