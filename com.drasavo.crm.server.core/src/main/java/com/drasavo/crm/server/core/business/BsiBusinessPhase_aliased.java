/*
 * Builds the names from BsiBusinessPhase_ with an optional alias prefix, so query text can refer
 * to the entity and its properties under a chosen alias.
 */
package com.drasavo.crm.server.core.business;

public class BsiBusinessPhase_aliased {

  public final String TABLE;
  public final String ALIAS;

  public final String assignableGroupKey;
  public final String businessKey;
  public final String compositeKey;
  public final String phaseUid;
  public final String previousPhaseUid;
  public final String responsibleGroupKey;
  public final String rootTicketPhaseUid;
  public final String versionId;

  public final String joinBusiness;

  public BsiBusinessPhase_aliased() {
    this(null);
  }

  /**
   * For example, new BsiBusinessPhase_aliased("p") gives TABLE "BsiBusinessPhase AS p", phaseUid
   * "p.phaseUid" and joinBusiness "p.joinBusiness"; the no-argument constructor passes null, which
   * leaves the bare names and a null ALIAS.
   */
  public BsiBusinessPhase_aliased(String aliasPostfix) {
    String p1 = (aliasPostfix != null ? " AS " + aliasPostfix : "");
    String p2 = (aliasPostfix != null ? aliasPostfix + "." : "");

    this.ALIAS = aliasPostfix; //may be null
    this.TABLE = BsiBusinessPhase_.TABLE + p1;

    this.assignableGroupKey = p2 + BsiBusinessPhase_.assignableGroupKey;
    this.businessKey = p2 + BsiBusinessPhase_.businessKey;
    this.compositeKey = p2 + BsiBusinessPhase_.compositeKey;
    this.phaseUid = p2 + BsiBusinessPhase_.phaseUid;
    this.previousPhaseUid = p2 + BsiBusinessPhase_.previousPhaseUid;
    this.responsibleGroupKey = p2 + BsiBusinessPhase_.responsibleGroupKey;
    this.rootTicketPhaseUid = p2 + BsiBusinessPhase_.rootTicketPhaseUid;
    this.versionId = p2 + BsiBusinessPhase_.versionId;

    this.joinBusiness = p2 + BsiBusinessPhase_.joinBusiness;
  }

  /**
   * Returns the table text, including any AS clause, for direct concatenation into queries.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
