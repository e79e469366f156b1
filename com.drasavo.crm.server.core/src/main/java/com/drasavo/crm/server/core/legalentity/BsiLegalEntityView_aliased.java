/*
 * Builds the same property names as BsiLegalEntityView_, optionally qualified by a query alias, so
 * that one instance can name the view's columns inside a query that refers to the view by that
 * alias.
 */
package com.drasavo.crm.server.core.legalentity;

public class BsiLegalEntityView_aliased  {

  public final String ALIAS;
  public final String TABLE;
  public final String active;
  public final String companyKey;
  public final String displayName;
  public final String globalKey;
  public final String intern;
  public final String key;
  public final String key_key0;
  public final String key_typeId;
  public final String legalEntityNo;
  public final String personKey;
  public final String joinLegalEntityAdvisorViews;

  public BsiLegalEntityView_aliased() {
    this(null);
  }

  public BsiLegalEntityView_aliased(final String alias) {
    // With alias "le", TABLE becomes "BsiLegalEntityView AS le" and displayName becomes
    // "le.displayName"; with a null alias, as from the no-argument constructor, every field equals
    // the unqualified constant.
    String tableWithAliasSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    this.ALIAS = alias;
    this.TABLE = BsiLegalEntityView_.TABLE + tableWithAliasSuffix;
    this.active = attributePrefix + BsiLegalEntityView_.active;
    this.companyKey = attributePrefix + BsiLegalEntityView_.companyKey;
    this.displayName = attributePrefix + BsiLegalEntityView_.displayName;
    this.globalKey = attributePrefix + BsiLegalEntityView_.globalKey;
    this.intern = attributePrefix + BsiLegalEntityView_.intern;
    this.key = attributePrefix + BsiLegalEntityView_.key;
    this.key_key0 = attributePrefix + BsiLegalEntityView_.key_key0;
    this.key_typeId = attributePrefix + BsiLegalEntityView_.key_typeId;
    this.legalEntityNo = attributePrefix + BsiLegalEntityView_.legalEntityNo;
    this.personKey = attributePrefix + BsiLegalEntityView_.personKey;
    this.joinLegalEntityAdvisorViews = attributePrefix + BsiLegalEntityView_.joinLegalEntityAdvisorViews;
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into query text as the table
   * reference, including its alias.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
