package com.drasavo.crm.server.core.common.utility;

/**
 * Section file for {@link com.drasavo.crm.server.core.common.utility.IBsiSemaphore}.
 * 
 * @see com.drasavo.crm.server.core.common.utility.IBsiSemaphore
 */
public class BsiSemaphore_aliased {

  /**
   * Aliased table name.
   * <p>
   * Example: BsiSemaphore
   */
  public final String TABLE;

  /**
   * A <code>null</code> alias generates a prefixless clause on attributes. A <code>null</code> alias
   * also causes the {@link #TABLE} to be unaliased.
   */

  public final String ALIAS;

  /**
   * @see {@link IBsiSemaphore#getEvtCreate()}
   */
  public final String evtCreate;

  /**
   * @see {@link IBsiSemaphore#getItemKey()}
   */
  public final String itemKey;

  /**
   * @see {@link IBsiSemaphore#getItemKey()}
   */
  public final String itemKey_key0;

  /**
   * @see {@link IBsiSemaphore#getItemKey()}
   */
  public final String itemKey_typeId;

  /**
   * @see {@link IBsiSemaphore#getUserKey()}
   */
  public final String userKey;

  /**
   * @see {@link IBsiSemaphore#getVersionId()}
   */
  public final String versionId;

  /**
   * Without an alias the table and every column stay unprefixed, e.g. TABLE is "BsiSemaphore" and
   * userKey is "userKey".
   */
  public BsiSemaphore_aliased() {
    this(null);
  }

  /**
   * With alias "s", TABLE becomes "BsiSemaphore AS s" and each column gets the prefix "s.", e.g.
   * "s.itemKey.key0". The composite item key is exposed whole and per part, matching the typeId
   * and key0 property names on the entity.
   */
  public BsiSemaphore_aliased(final String alias) {
    final String aliasClause = (alias != null) ? (" AS " + alias) : "";
    final String prefix = (alias != null) ? (alias + ".") : "";

    ALIAS = alias;
    TABLE = "BsiSemaphore" + aliasClause;
    evtCreate = prefix + "evtCreate";
    itemKey = prefix + "itemKey";
    itemKey_key0 = prefix + "itemKey.key0";
    itemKey_typeId = prefix + "itemKey.typeId";
    userKey = prefix + "userKey";
    versionId = prefix + "versionId";
    joinPerson = prefix + "joinPerson";
    joinUser = prefix + "joinUser";

  }

  /**
   * Join to the person whose number equals {@link #userKey}.
   */
  public final String joinPerson;

  /**
   * Join to the user whose number equals {@link #userKey}.
   */
  public final String joinUser;

  /**
   * Returns the table clause with its alias, so the object can be concatenated straight into a
   * query's FROM part.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
