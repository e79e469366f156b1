/*
 * Declares a Scout service for Emes attachments. It maps a case key string to join and case
 * numbers, opens cases, and blocks and unlocks customers and companies. It also records blocked
 * attachments and cases, stores a document from base64 data, and processes blocked cases and
 * unlocks customers with calls that take no arguments.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IEmesAttachmentProcessService extends IService {
  /**
   * Returns a primitive long, so the signature allows no null result.
   */
  long getJoinNr(String caseKey) throws ProcessingException;

  long getCaseNr(String caseKey) throws ProcessingException;

  void openCase(long joinNr) throws ProcessingException;

  void blockCustomer(long personNr) throws ProcessingException;

  void blockCompany(long companyNr) throws ProcessingException;

  void unlockCustomer(long personNr) throws ProcessingException;

  boolean isBlockedCustomer(long personNr) throws ProcessingException;

  boolean isBlockedCompany(long companyNr) throws ProcessingException;

  void addBlockedAttachment(String attachmentName, long attachmentNr, long joinNr, long personNr, long sequenceNr) throws ProcessingException;

  void addBlockedCase(long joinNr, long personNr, long sequenceNr, long uploadRequestNr, boolean personalDate) throws ProcessingException;

  /**
   * Takes file content as a base64 String plus a type number and a document number, and returns
   * DocumentData.
   */
  DocumentData storeDocument(String attachmentName, String base64Data, long attachmentTypeNr, long documentNr) throws ProcessingException;

  void processBlockedCase() throws ProcessingException;

  void unlockCustomers() throws ProcessingException;

  /**
   * This is the only call here without ProcessingException; it maps an AttachmentDocumentTypeEnum
   * to a long code type.
   */
  long getAttachmentCodeType(AttachmentDocumentTypeEnum documentType);
}
