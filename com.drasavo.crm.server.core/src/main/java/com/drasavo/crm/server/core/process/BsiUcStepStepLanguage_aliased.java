/*
 * Builds the property names of BsiUcStepStepLanguage_ with an optional query alias added. For
 * example, alias "n" turns displayName into "n.displayName" and TABLE into "BsiUcStepStepLanguage
 * AS n"; null leaves the names bare.
 */
package com.drasavo.crm.server.core.process;

public class BsiUcStepStepLanguage_aliased
{
  public final String ALIAS;

  public final String TABLE;

  public final String compositeKey;
  public final String displayName;
  public final String languageUid;
  public final String linkedStepUid;
  public final String stepUid;
  public final String versionId;

  public BsiUcStepStepLanguage_aliased()
  {
    this(null);
  }

  public BsiUcStepStepLanguage_aliased(String alias)
  {
    // add space
    String aliasAs=(alias != null ? (" AS "+alias) : "");
    // add dot
    String aliasDot=(alias != null ? (alias+".") : "");

    ALIAS=alias;
    TABLE="BsiUcStepStepLanguage"+aliasAs;

    compositeKey=aliasDot+"compositeKey";
    displayName=aliasDot+"displayName";
    languageUid=aliasDot+"languageUid";
    linkedStepUid=aliasDot+"linkedStepUid";
    stepUid=aliasDot+"stepUid";
    versionId=aliasDot+"versionId";
  }

  @Override
  public String toString()
  {
    // Returning TABLE lets an instance be used directly in a FROM clause.
    return TABLE;
  }
}
