/*
 * Property names of BsiStepBindingDynamic, used as keys into its property map and as column
 * references in find.
 */
package com.drasavo.crm.server.core.process;

public interface BsiStepBindingDynamic_ {

  String TABLE = "BsiStepBindingDynamic";

  // fields
  String caseStepKey = "caseStepKey";
  String compositeKey = "compositeKey";
  String paramIndex = "paramIndex";
  String srcCaseStepKey = "srcCaseStepKey";
  String srcParamIndex = "srcParamIndex";
  String versionId = "versionId";

  // joins
  String joinCaseStep = "joinCaseStep";
  String joinSrcCaseStep = "joinSrcCaseStep";
}
