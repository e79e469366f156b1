/*
 * Builds alias-qualified versions of the BsiBankConnectionChange_ names, so one query can refer to
 * the entity more than once under different aliases. The constructor computes each final field
 * once from the alias, and toString gives the table clause.
 */
package com.drasavo.crm.server.core.bankconnection;

@SuppressWarnings("all")
public class BsiBankConnectionChange_aliased {

  public BsiBankConnectionChange_aliased() {
    // No alias leaves every name equal to its BsiBankConnectionChange_ constant.
    this(null);
  }

  public BsiBankConnectionChange_aliased(String alias) {
    // With alias "c", TABLE becomes "BsiBankConnectionChange AS c" and changeUid becomes
    // "c.changeUid"; with null, both the suffix and the prefix are empty.
    String tableClause = alias != null ? " AS " + alias : "";
    String columnPrefix = alias != null ? alias + "." : "";

    ALIAS = alias;
    TABLE = BsiBankConnectionChange_.TABLE + tableClause;
    changeUid = columnPrefix + BsiBankConnectionChange_.changeUid;
    changeUserKey = columnPrefix + BsiBankConnectionChange_.changeUserKey;
    completeFormdata = columnPrefix + BsiBankConnectionChange_.completeFormdata;
    evtChange = columnPrefix + BsiBankConnectionChange_.evtChange;
    formdataSer = columnPrefix + BsiBankConnectionChange_.formdataSer;
    itemKey = columnPrefix + BsiBankConnectionChange_.itemKey;
    key = columnPrefix + BsiBankConnectionChange_.key;
    versionId = columnPrefix + BsiBankConnectionChange_.versionId;
    joinChangePerson = columnPrefix + BsiBankConnectionChange_.joinChangePerson;
    joinChangeUser = columnPrefix + BsiBankConnectionChange_.joinChangeUser;
    joinItem = columnPrefix + BsiBankConnectionChange_.joinItem;
  }

  public final String ALIAS;

  public final String TABLE;

  public final String changeUid;

  public final String changeUserKey;

  public final String completeFormdata;

  public final String evtChange;

  public final String formdataSer;

  public final String itemKey;

  public final String key;

  public final String versionId;

  public final String joinChangePerson;

  public final String joinChangeUser;

  public final String joinItem;

  @Override
  public String toString() {
    // Returning the table clause lets an instance be concatenated straight into a from clause.
    return TABLE;
  }
}
