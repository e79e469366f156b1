/*
 * Produces query text for the person entity under an optional alias: the table text gets " AS
 * alias", each property gets the "alias." prefix, and toString returns the table text.
 */
package com.drasavo.crm.server.core.business.captureplan;

public class BsiUcCapturePlanPerson_aliased {
  //ALIAS
  public final String ALIAS;
  public final String TABLE;
  //PROPERTIES
  public final String compositeKey;
  public final String influenceUid;
  public final String ratingUid;
  public final String roleUid;
  public final String swotUid;
  public final String versionId;

  public BsiUcCapturePlanPerson_aliased() {
    this(null);
  }

  public BsiUcCapturePlanPerson_aliased(String alias) {
    // For alias "p", TABLE is "BsiUcCapturePlanPerson AS p" and influenceUid is "p.influenceUid";
    // with null, the names stay unprefixed.
    String tableAlias = alias != null ? (" AS " + alias) : "";
    String propAlias = alias != null ? (alias + ".") : "";

    //ALIAS
    this.ALIAS = alias;
    this.TABLE = "BsiUcCapturePlanPerson" + tableAlias;

    // PROPERTIES
    this.compositeKey = propAlias + "compositeKey";
    this.influenceUid = propAlias + "influenceUid";
    this.ratingUid = propAlias + "ratingUid";
    this.roleUid = propAlias + "roleUid";
    this.swotUid = propAlias + "swotUid";
    this.versionId = propAlias + "versionId";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
