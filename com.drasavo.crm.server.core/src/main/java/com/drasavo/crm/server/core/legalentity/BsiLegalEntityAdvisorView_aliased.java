/*
 * Gives the same property paths as BsiLegalEntityAdvisorView_, but prefixed with an optional
 * alias, so the view can be referenced more than once in a query or joined with other entities.
 */
package com.drasavo.crm.server.core.legalentity;

public class BsiLegalEntityAdvisorView_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String advisorUid;
  public final String advisorUserKey;
  public final String compositeKey;
  public final String compositeKey_key0;
  public final String compositeKey_key1;
  public final String compositeKey_key2;
  public final String compositeKey_typeId;
  public final String legalEntityKey;
  public final String legalEntityKey_key0;
  public final String legalEntityKey_typeId;
  
  public BsiLegalEntityAdvisorView_aliased() {
    this(null);
  }
  
  public BsiLegalEntityAdvisorView_aliased(String alias) {
    // With alias "a", TABLE becomes "BsiLegalEntityAdvisorView AS a" and advisorUid becomes
    // "a.advisorUid"; with null, both prefixes are empty and the values equal the unaliased
    // constants.
    String aliasPart = (alias != null ? " AS " + alias : "");
    String dotAlias = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiLegalEntityAdvisorView" + aliasPart;
    advisorUid = dotAlias + "advisorUid";
    advisorUserKey = dotAlias + "advisorUserKey";
    compositeKey = dotAlias + "compositeKey";
    compositeKey_key0 = dotAlias + "compositeKey.key0";
    compositeKey_key1 = dotAlias + "compositeKey.key1";
    compositeKey_key2 = dotAlias + "compositeKey.key2";
    compositeKey_typeId = dotAlias + "compositeKey.typeId";
    legalEntityKey = dotAlias + "legalEntityKey";
    legalEntityKey_key0 = dotAlias + "legalEntityKey.key0";
    legalEntityKey_typeId = dotAlias + "legalEntityKey.typeId";
  }
  
  @Override
  public String toString() {
    return TABLE;
  }
}
