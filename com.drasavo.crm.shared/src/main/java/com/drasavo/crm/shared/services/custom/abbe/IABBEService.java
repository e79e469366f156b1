/*
 * Declares the service contract. prepare takes an AbbeInput and returns a Long, export runs with
 * or without the differentFileWriters flag, and the UI lookups return company and address data as
 * Object[][] rows.
 */
package com.drasavo.crm.shared.services.custom.abbe;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IABBEService extends IService {

  Long prepare(AbbeInput input) throws ProcessingException;

  void export() throws ProcessingException;

  void export(boolean differentFileWriters) throws ProcessingException;

  boolean isCompanyActive(Long companyNr) throws ProcessingException;

  Object[][] getCompanyDataForUI(String bcNo, String branchNo) throws ProcessingException;

  Object[][] getCompanyDataForUI(Long companyNr) throws ProcessingException;

  /**
   * Resolves a recipient company number from the payer's two identifiers, a payment type and a
   * card number.
   */
  Long getRecipientCompanyForUI(String payerCompanyBcNo, String payerCompanyBranchBcNo, String paymentType, Long cardNr) throws ProcessingException;

  Object[][] getRecipientAddresForUI(Long companyNr) throws ProcessingException;

  boolean isExportsPdfAttachedToRecipient();

  boolean isExportsCsvAttachedToRecipient();

  boolean isPlannedAbExports();

  boolean isPlannedBeExports();

  String getNotificationRecipientsABBE();

  boolean isTestActive();

}
