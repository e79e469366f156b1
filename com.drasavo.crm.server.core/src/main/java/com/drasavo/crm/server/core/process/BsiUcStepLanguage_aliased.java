/*
 * Builds the same property names as BsiUcStepLanguage_, but with an optional query alias added.
 * For example, alias "l" gives a TABLE of "BsiUcStepLanguage AS l" and a stepUid of "l.stepUid",
 * while null gives the bare names.
 */
package com.drasavo.crm.server.core.process;

public class BsiUcStepLanguage_aliased
{
  public final String ALIAS;

  public final String TABLE;

  public final String compositeKey;
  public final String contentDoc;
  public final String contentHtml;
  public final String instructions;
  public final String languageUid;
  public final String stepUid;
  public final String versionId;

  public final String joinUcStep;

  public BsiUcStepLanguage_aliased()
  {
    this(null);
  }

  public BsiUcStepLanguage_aliased(String alias)
  {
    // add space
    String aliasAs=(alias != null ? (" AS "+alias) : "");
    // add dot
    String aliasDot=(alias != null ? (alias+".") : "");

    ALIAS=alias;
    TABLE="BsiUcStepLanguage"+aliasAs;

    compositeKey=aliasDot+"compositeKey";
    contentDoc=aliasDot+"contentDoc";
    contentHtml=aliasDot+"contentHtml";
    instructions=aliasDot+"instructions";
    languageUid=aliasDot+"languageUid";
    stepUid=aliasDot+"stepUid";
    versionId=aliasDot+"versionId";

    joinUcStep=aliasDot+"joinUcStep";
  }

  @Override
  public String toString()
  {
    // Returning TABLE lets an instance be concatenated straight into a FROM clause.
    return TABLE;
  }
}
