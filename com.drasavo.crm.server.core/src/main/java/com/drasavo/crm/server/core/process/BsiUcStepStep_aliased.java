/*
 * Builds the property names of BsiUcStepStep_ with an optional query alias added, so that queries
 * can refer to the same table twice under different aliases.
 */
package com.drasavo.crm.server.core.process;

public class BsiUcStepStep_aliased
{
  public final String ALIAS;

  public final String TABLE;

  public final String button;
  public final String compositeKey;
  public final String hyperlink;
  public final String identifier;
  public final String linkedStepUid;
  public final String radioButton;
  public final String radioButtonValueUid;
  public final String sortcode;
  public final String stepUid;
  public final String versionId;

  public BsiUcStepStep_aliased()
  {
    this(null);
  }

  public BsiUcStepStep_aliased(String alias)
  {
    // add space
    String aliasAs=(alias != null ? (" AS "+alias) : "");
    // add dot
    String aliasDot=(alias != null ? (alias+".") : "");

    ALIAS=alias;
    // With alias "t", TABLE becomes "BsiUcStepStep AS t" and every property gets the prefix "t.",
    // as in "t.sortcode"; with null, both stay bare.
    TABLE="BsiUcStepStep"+aliasAs;

    button=aliasDot+"button";
    compositeKey=aliasDot+"compositeKey";
    hyperlink=aliasDot+"hyperlink";
    identifier=aliasDot+"identifier";
    linkedStepUid=aliasDot+"linkedStepUid";
    radioButton=aliasDot+"radioButton";
    radioButtonValueUid=aliasDot+"radioButtonValueUid";
    sortcode=aliasDot+"sortcode";
    stepUid=aliasDot+"stepUid";
    versionId=aliasDot+"versionId";
  }

  @Override
  public String toString()
  {
    // Returning TABLE lets an instance be concatenated into a FROM clause, while its property
    // fields give the matching qualified names.
    return TABLE;
  }
}
