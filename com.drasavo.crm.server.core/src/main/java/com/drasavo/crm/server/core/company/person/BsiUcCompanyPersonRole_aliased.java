/*
 * Builds alias-qualified BsiUcCompanyPersonRole names. With alias "r", TABLE is
 * "BsiUcCompanyPersonRole AS r" and key is "r.key", while a null alias keeps the bare names.
 */
package com.drasavo.crm.server.core.company.person;

public class BsiUcCompanyPersonRole_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String key;

  public final String useForDisplayName;

  public final String versionId;

  public final String joinUc;

  public BsiUcCompanyPersonRole_aliased() {
    this(null);
  }

  public BsiUcCompanyPersonRole_aliased(final String alias) {

    final String TABALIAS = alias != null ? " AS " + alias : "";
    final String ATTRALIAS = alias != null ? alias + "." : "";

    this.ALIAS = alias;
    this.TABLE = BsiUcCompanyPersonRole_.TABLE + TABALIAS;

    this.key = ATTRALIAS + BsiUcCompanyPersonRole_.key;

    this.useForDisplayName = ATTRALIAS + BsiUcCompanyPersonRole_.useForDisplayName;

    this.versionId = ATTRALIAS + BsiUcCompanyPersonRole_.versionId;

    this.joinUc = ATTRALIAS + BsiUcCompanyPersonRole_.joinUc;

  }

  /**
   * Returns the table clause, so the instance can be used directly in a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
