/*
 * String constants for the entity name and each property of BsiUcStepStep. They match the names
 * that the entity uses in its property store, such as "button" and "sortcode", so conditions built
 * from them refer to the same properties.
 */
package com.drasavo.crm.server.core.process;

public interface BsiUcStepStep_
{
  public static final String TABLE="BsiUcStepStep";

  public static final String button="button";
  public static final String compositeKey="compositeKey";
  public static final String hyperlink="hyperlink";
  public static final String identifier="identifier";
  public static final String linkedStepUid="linkedStepUid";
  public static final String radioButton="radioButton";
  public static final String radioButtonValueUid="radioButtonValueUid";
  public static final String sortcode="sortcode";
  public static final String stepUid="stepUid";
  public static final String versionId="versionId";
}
