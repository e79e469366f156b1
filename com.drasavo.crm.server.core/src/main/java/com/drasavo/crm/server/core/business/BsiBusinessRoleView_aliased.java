/*
 * Supplies query-ready names for the attributes of BsiBusinessRoleView, qualified by an optional
 * alias chosen at construction. With alias "r", TABLE becomes "BsiBusinessRoleView AS r" and
 * compositeKey_key0 becomes "r.compositeKey.key0". With no alias, every name is bare and TABLE is
 * just the entity name.
 */
package com.drasavo.crm.server.core.business;

/**
 * Attribute names of <code>BsiBusinessRoleView</code>, optionally qualified by a query alias.
 */
public class BsiBusinessRoleView_aliased {

  public final String TABLE;
  public final String ALIAS;

  public final String businessKey;
  public final String compositeKey;
  public final String compositeKey_key0;
  public final String compositeKey_key1;
  public final String compositeKey_key2;
  public final String compositeKey_key3;
  public final String compositeKey_typeId;
  public final String legalEntityKey;
  public final String legalEntityKey_key0;
  public final String legalEntityKey_typeId;
  public final String roleUid;

  public BsiBusinessRoleView_aliased() {
    // The cast picks the String constructor, and null means no alias, so both the prefix and the
    // AS clause come out empty.
    this((String)null);
  }

  public BsiBusinessRoleView_aliased(String alias) {
    String aliasConcat = (alias != null) ? " AS "+alias : ""; 
    String aliasPrefix = (alias != null) ? alias+"." : "";

    ALIAS = alias;
    TABLE = "BsiBusinessRoleView"+aliasConcat;

    this.businessKey = aliasPrefix+"businessKey";
    this.compositeKey = aliasPrefix+"compositeKey";
    // Underscored field names map to dotted paths that reach the parts inside the compositeKey and
    // legalEntityKey values.
    this.compositeKey_key0 = aliasPrefix+"compositeKey.key0";
    this.compositeKey_key1 = aliasPrefix+"compositeKey.key1";
    this.compositeKey_key2 = aliasPrefix+"compositeKey.key2";
    this.compositeKey_key3 = aliasPrefix+"compositeKey.key3";
    this.compositeKey_typeId = aliasPrefix+"compositeKey.typeId";
    this.legalEntityKey = aliasPrefix+"legalEntityKey";
    this.legalEntityKey_key0 = aliasPrefix+"legalEntityKey.key0";
    this.legalEntityKey_typeId = aliasPrefix+"legalEntityKey.typeId";
    this.roleUid = aliasPrefix+"roleUid";
  }

  @Override
  public String toString() {
    // Returning TABLE lets an instance be concatenated straight into a from clause.
    return TABLE;
  }
}
