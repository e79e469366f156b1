/*
 * Domain contract for the process module. It is a factory for case, process, template and
 * authority data objects, and copies authority and responsibility descriptors. It also builds case
 * subjects and prefixes with or without a language, creates URLs for a case's input and output
 * channels, and answers lookups such as a step's display name, a process status color and whether
 * an attribute Uid is a form field.
 */
package com.drasavo.crm.shared.core.process;

import java.net.URL;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.report.ProcessTemplateData;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.process.pcase.ICaseSupport;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomain;

public interface IProcessDomain extends IDomain {
  String getStepDisplayName(Uid stepUid, ProcessStepDefinitionKey stepDefinitionKey);

  ICaseSupport getCaseSupport();

  boolean isCaseAttributeFormFieldUid(Uid attributeUid);

  CaseResponsibilityDescriptor createResponsibilityDescriptor();

  CaseParam createCaseParam() throws ProcessingException;

  IProcessData createProcessData() throws ProcessingException;

  /**
   * One of two createProcessAuthorityDescriptor overloads: this one takes the responsible type,
   * advisor, team and team role Uids, and the other takes no arguments.
   */
  ProcessAuthorityDescriptor createProcessAuthorityDescriptor(Uid responsibleTypeUid, Uid advisorUid, Uid teamUid, Uid teamRoleUid);

  ProcessTemplateData createProcessTemplateData();

  ProcessTemplateData addHtmlToProcessData(ProcessTemplateData processTemplateData, RemoteFile docHtml, BindData bindData) throws ProcessingException;

  String getCaseNo(String text);

  ProcessAuthorityDescriptor copyProcessAuthorityDescriptor(ProcessAuthorityDescriptor other);

  /**
   * Both getCaseSubject and getCaseSubjectPrefix exist in two forms, with and without a language
   * Uid.
   */
  String getCaseSubject(String caseNo, Uid languageUid);

  URL createUrlForInputChannel(CaseKey domainKey) throws ProcessingException;

  URL createUrlForOutputChannel(CaseKey domainKey) throws ProcessingException;

  CaseData createCaseData() throws ProcessingException;

  CaseResponsibilityDescriptor copyResponsibilityDescriptor(CaseResponsibilityDescriptor other);

  String getCaseSubjectDelimiter();

  String getCaseSubjectPrefix();

  String getProcessStatusColorHex(Uid processStatusUid);

  ProcessAuthorityDescriptor createProcessAuthorityDescriptor();

  String getCaseSubject(String caseNo);

  String getCaseSubjectPrefix(Uid languageUid);
}
