/*
 * Remote service contract for correspondence and template support. It loads wizard form data from
 * a base form data object, supplies template lookup rows and resolves template types by key
 * descriptor. It stores ProcessTemplateData, loads it for a case step and sends mail from it. It
 * also resolves entity names, document names, the email address for anonymous correspondence and
 * the languages available for a template, and sends a notification from a step configuration,
 * returning the resulting CaseData. Every method declares ProcessingException.
 */
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import java.util.Set;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.NotifySilentStepConfiguration;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IDocumentSupportService extends IService {
  String findEmailAddressForAnonymEmailCorrespondence(IDomainKey wizardKey) throws ProcessingException;

  String resolveEntityName(IDomainKey key) throws ProcessingException;

  AbstractFormData loadTemplateSelectionWizardForm(TemplateSelectionFormParam param) throws ProcessingException;

  LookupRow[] getTemplateLookupRows(IDomainKeyDescriptor keyDesc, Uid processUid) throws ProcessingException;

  AbstractFormData loadCorrespondenceWebGuiWizardForm(AbstractFormData baseFormData) throws ProcessingException;

  AbstractFormData loadCorrespondenceWizardForm(AbstractFormData baseFormData) throws ProcessingException;

  /**
   * The changed bean comes back as the return value, so callers should continue with the returned
   * object. Whether the argument itself is updated depends on the implementation.
   */
  ReportingFieldChangeBean handleFieldChange(ReportingFieldChangeBean changeBean) throws ProcessingException;

  void storeProcessTemplateData(ProcessTemplateData processTemplateData) throws ProcessingException;

  ProcessTemplateData loadProcessTemplateData(CaseStepKey caseStepKey, boolean isForward) throws ProcessingException;

  void sendMailFromProcess(ProcessTemplateData processTemplateData) throws ProcessingException;

  Uid getTemplateTypeUid(Uid templateUid, IDomainKeyDescriptor keyDesc) throws ProcessingException;

  CorrespondencePlainTextWizardFormData loadCorrespondencePlainTextWizardForm(AbstractFormData baseFormData) throws ProcessingException;

  CaseData sendNotificationFromSilenNotifyStep(CaseData caseData, NotifySilentStepConfiguration config) throws ProcessingException;

  String getDocumentName(IDomainKey domainKey, String filename) throws ProcessingException;

  Set<Uid> getAvailableLanguagesForTemplate(Uid templateUid) throws ProcessingException;
}
