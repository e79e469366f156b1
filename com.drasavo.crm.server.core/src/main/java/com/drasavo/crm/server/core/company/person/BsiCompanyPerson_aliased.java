/*
 * Builds alias-qualified versions of the BsiCompanyPerson_ names for queries that refer to the
 * table under an alias.
 */
package com.drasavo.crm.server.core.company.person;

public class BsiCompanyPerson_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String companyKey;

  public final String compositeKey;

  public final String personKey;

  public final String roleUid;

  public final String versionId;

  public final String joinCompany;

  public final String joinPerson;

  public final String joinUc;

  public final String joinUcRole;

  public BsiCompanyPerson_aliased() {
    this(null);
  }

  /**
   * With alias "cp", TABLE becomes "BsiCompanyPerson AS cp" and companyKey becomes
   * "cp.companyKey". A null alias leaves every name bare, which is what the no-argument
   * constructor gives.
   */
  public BsiCompanyPerson_aliased(final String alias) {

    final String TABALIAS = alias != null ? " AS " + alias : "";
    final String ATTRALIAS = alias != null ? alias + "." : "";

    this.ALIAS = alias;
    this.TABLE = BsiCompanyPerson_.TABLE + TABALIAS;

    this.companyKey = ATTRALIAS + BsiCompanyPerson_.companyKey;

    this.compositeKey = ATTRALIAS + BsiCompanyPerson_.compositeKey;

    this.personKey = ATTRALIAS + BsiCompanyPerson_.personKey;

    this.roleUid = ATTRALIAS + BsiCompanyPerson_.roleUid;

    this.versionId = ATTRALIAS + BsiCompanyPerson_.versionId;

    this.joinCompany = ATTRALIAS + BsiCompanyPerson_.joinCompany;

    this.joinPerson = ATTRALIAS + BsiCompanyPerson_.joinPerson;

    this.joinUc = ATTRALIAS + BsiCompanyPerson_.joinUc;

    this.joinUcRole = ATTRALIAS + BsiCompanyPerson_.joinUcRole;

  }

  /**
   * Returns the table clause, so an instance can stand in for a from-clause string.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
