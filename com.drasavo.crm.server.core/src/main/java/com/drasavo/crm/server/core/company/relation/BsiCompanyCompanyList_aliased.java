/*
 * Builds the same names as the list constants with an optional alias, for queries that use the
 * entity more than once. The constructor prefixes every property with the alias and a dot and
 * appends " AS " and the alias to the entity name; e.g. alias "l" gives TABLE
 * "BsiCompanyCompanyList AS l" and itemKey_companyKey "l.itemKey.companyKey". A null alias leaves
 * every name equal to its constant.
 */
package com.drasavo.crm.server.core.company.relation;

public class BsiCompanyCompanyList_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String attributeUid;
  public final String attributeValueKey;
  public final String companyKey;
  public final String compositeKey;
  public final String groupCompanyKey;
  public final String itemKey;
  public final String itemKey_companyKey;
  public final String itemKey_groupCompanyKey;
  public final String itemKey_relationUid;
  public final String relationUid;
  public final String versionId;
  public final String joinGroupCompany;
  public final String joinItem;

  /**
   * No alias, so each field equals the matching constant.
   */
  public BsiCompanyCompanyList_aliased() {
    this(null);
  }

  public BsiCompanyCompanyList_aliased(String alias) {
    String aliasPrefixTable = alias != null ? " AS " + alias : "";
    String aliasPrefixProperty = alias != null ? alias + "." : "";

    ALIAS = alias;
    TABLE = BsiCompanyCompanyList_.TABLE + aliasPrefixTable;
    attributeUid = aliasPrefixProperty + BsiCompanyCompanyList_.attributeUid;
    attributeValueKey = aliasPrefixProperty + BsiCompanyCompanyList_.attributeValueKey;
    companyKey = aliasPrefixProperty + BsiCompanyCompanyList_.companyKey;
    compositeKey = aliasPrefixProperty + BsiCompanyCompanyList_.compositeKey;
    groupCompanyKey = aliasPrefixProperty + BsiCompanyCompanyList_.groupCompanyKey;
    itemKey = aliasPrefixProperty + BsiCompanyCompanyList_.itemKey;
    itemKey_companyKey = aliasPrefixProperty + BsiCompanyCompanyList_.itemKey_companyKey;
    itemKey_groupCompanyKey = aliasPrefixProperty + BsiCompanyCompanyList_.itemKey_groupCompanyKey;
    itemKey_relationUid = aliasPrefixProperty + BsiCompanyCompanyList_.itemKey_relationUid;
    relationUid = aliasPrefixProperty + BsiCompanyCompanyList_.relationUid;
    versionId = aliasPrefixProperty + BsiCompanyCompanyList_.versionId;
    joinGroupCompany = aliasPrefixProperty + BsiCompanyCompanyList_.joinGroupCompany;
    joinItem = aliasPrefixProperty + BsiCompanyCompanyList_.joinItem;
  }

  /**
   * Returns the table expression, so concatenating an instance into query text yields the entity
   * name with its alias.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
