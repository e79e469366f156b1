/*
 * Fixed, unqualified names of the BsiCaseStepOutput table and attributes; each equals what
 * BsiCaseStepOutput_aliased builds with no alias.
 */
package com.drasavo.crm.server.core.process.pcase;

public interface BsiCaseStepOutput_ {
  String TABLE = "BsiCaseStepOutput";
  String caseStepKey = "caseStepKey";
  String compositeKey = "compositeKey";
  String data = "data";
  String legacyValue = "legacyValue";
  String paramIndex = "paramIndex";
  String versionId = "versionId";
  String joinCaseStep = "joinCaseStep";
}
