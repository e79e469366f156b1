/*
 * Lists the entity name and the property names of BsiUcEmailRuleOperation as string constants, so
 * query code can use names that match the entity's properties instead of repeating literals.
 */
package com.drasavo.crm.server.core.emailimport;

public interface BsiUcEmailRuleOperation_ {

  String TABLE = "BsiUcEmailRuleOperation";
  String choosePersonUid = "choosePersonUid";
  String compositeKey = "compositeKey";
  String emailOperationUid = "emailOperationUid";
  String emailRuleUid = "emailRuleUid";
  String emailTemplateUid = "emailTemplateUid";
  String emailTypeUid = "emailTypeUid";
  String forwardEmailAddress = "forwardEmailAddress";
  String forwardEmailSubject = "forwardEmailSubject";
  String primaryProcessId = "primaryProcessId";
  String serviceLineKey = "serviceLineKey";
  String sortcode = "sortcode";
  String teamRoleUid = "teamRoleUid";
  String teamUid = "teamUid";
  String versionId = "versionId";
}
