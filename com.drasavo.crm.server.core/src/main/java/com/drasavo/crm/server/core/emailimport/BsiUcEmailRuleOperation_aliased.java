/*
 * Builds property names for BsiUcEmailRuleOperation that are optionally qualified by an alias, for
 * use in joins and other queries that name the entity more than once. The constructor fixes all
 * names at once, and toString returns the entity clause including the alias. The no-argument
 * constructor passes null and so yields the unqualified names.
 */
package com.drasavo.crm.server.core.emailimport;

public class BsiUcEmailRuleOperation_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String choosePersonUid;
  public final String compositeKey;
  public final String emailOperationUid;
  public final String emailRuleUid;
  public final String emailTemplateUid;
  public final String emailTypeUid;
  public final String forwardEmailAddress;
  public final String forwardEmailSubject;
  public final String primaryProcessId;
  public final String serviceLineKey;
  public final String sortcode;
  public final String teamRoleUid;
  public final String teamUid;
  public final String versionId;

  public BsiUcEmailRuleOperation_aliased() {
    this(null);
  }

  public BsiUcEmailRuleOperation_aliased(String alias) {
    // With alias "op", TABLE becomes "BsiUcEmailRuleOperation AS op" and emailRuleUid becomes
    // "op.emailRuleUid"; a null alias leaves both plain.
    String jpql = (alias != null ? (" AS " + alias) : "");
    String prefix = (alias != null ? (alias + ".") : "");
    ALIAS = alias;
    TABLE = "BsiUcEmailRuleOperation" + jpql;
    choosePersonUid = prefix + "choosePersonUid";
    compositeKey = prefix + "compositeKey";
    emailOperationUid = prefix + "emailOperationUid";
    emailRuleUid = prefix + "emailRuleUid";
    emailTemplateUid = prefix + "emailTemplateUid";
    emailTypeUid = prefix + "emailTypeUid";
    forwardEmailAddress = prefix + "forwardEmailAddress";
    forwardEmailSubject = prefix + "forwardEmailSubject";
    primaryProcessId = prefix + "primaryProcessId";
    serviceLineKey = prefix + "serviceLineKey";
    sortcode = prefix + "sortcode";
    teamRoleUid = prefix + "teamRoleUid";
    teamUid = prefix + "teamUid";
    versionId = prefix + "versionId";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
