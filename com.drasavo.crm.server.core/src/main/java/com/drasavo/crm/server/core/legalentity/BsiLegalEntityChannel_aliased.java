/*
 * Alias-prefixed variant of the BsiLegalEntityChannel_ names, used when the entity appears under
 * an alias, for instance next to its joined person or user.
 */
package com.drasavo.crm.server.core.legalentity;

public class BsiLegalEntityChannel_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String changeUserKey;
  public final String channelUid;
  public final String compositeKey;
  public final String evtCreate;
  public final String legalEntityKey;
  public final String legalEntityKey_key0;
  public final String legalEntityKey_typeId;
  public final String versionId;
  //Vertical joins
  public final String joinChangePerson;
  public final String joinChangeUser;
  
  public BsiLegalEntityChannel_aliased() {
    this(null);
  }
  
  public BsiLegalEntityChannel_aliased(String alias) {
    // For alias "c", TABLE is "BsiLegalEntityChannel AS c" and joinChangeUser is
    // "c.joinChangeUser"; a null alias leaves every name unprefixed.
    String aliasPart = (alias != null ? " AS " + alias : "");
    String dotAlias = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiLegalEntityChannel" + aliasPart;
    changeUserKey = dotAlias + "changeUserKey";
    channelUid = dotAlias + "channelUid";
    compositeKey = dotAlias + "compositeKey";
    evtCreate = dotAlias + "evtCreate";
    legalEntityKey = dotAlias + "legalEntityKey";
    legalEntityKey_key0 = dotAlias + "legalEntityKey.key0";
    legalEntityKey_typeId = dotAlias + "legalEntityKey.typeId";
    versionId = dotAlias + "versionId";
    joinChangePerson = dotAlias + "joinChangePerson";
    joinChangeUser = dotAlias + "joinChangeUser";
  }
  
  @Override
  public String toString() {
    return TABLE;
  }
}
