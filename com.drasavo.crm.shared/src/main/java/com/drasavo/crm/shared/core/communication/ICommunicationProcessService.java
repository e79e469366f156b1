/*
 * Declares the communication operations that client code reaches as a Scout service. Form data is
 * produced from a CommunicationFormParam by prepareCreate, load or semanticCopy, and it comes back
 * in through create or store, each of which returns form data again. Every method can throw
 * ProcessingException. Form data travels as plain AbstractFormData, so the concrete form type is
 * fixed by the implementation, not by these signatures.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import java.util.Date;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.IService;

public interface ICommunicationProcessService extends IService {
  AbstractFormData prepareCreate(CommunicationFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formDataOrig) throws ProcessingException;

  AbstractFormData load(CommunicationFormParam param) throws ProcessingException;

  AbstractFormData semanticCopy(CommunicationFormParam param) throws ProcessingException;

  /**
   * Takes any number of keys, including none, and reports an int result.
   */
  int remove(CommunicationKey... communicationKeys) throws ProcessingException;

  AbstractFormData store(AbstractFormData formDataOrig) throws ProcessingException;

  boolean communicationExists(CommunicationKey communicationKey) throws ProcessingException;

  CommunicationKey getExistingCommunicationBySubjectAndDate(String subject, Date startDate, Date endDate) throws ProcessingException;

  /**
   * Same lookup as the subject-and-date variant, narrowed by a PersonKey.
   */
  CommunicationKey getExistingCommunicationBySubjectPersonAndDate(String subject, PersonKey personKey, Date startDate, Date endDate) throws ProcessingException;

  String[][] getEmailAddresses(AbstractFormData formDataOrig, boolean inform) throws ProcessingException;

  /**
   * Receives the changed field as a class object rather than as a value, and returns form data.
   */
  AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;

  CommunicationKey getLastCommunicationForCase(CaseKey caseKey) throws ProcessingException;

  CommunicationKey getLastTwitterCommunicationNrForCase(CaseKey caseKey) throws ProcessingException;

  boolean writeCommunicationToPIM(AbstractFormData formDataOrig, boolean includeAllParticipants) throws ProcessingException;

  int removeReactions(CommunicationReactionKey... communicationReactions) throws ProcessingException;
}
