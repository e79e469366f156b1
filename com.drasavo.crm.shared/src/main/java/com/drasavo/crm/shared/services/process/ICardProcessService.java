/*
 * Declares the card detail form's calls: load and store for the whole form, plus three loaders
 * that each fill one table on the same CardDetailFormData.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICardProcessService extends IService {

  CardDetailFormData load(CardDetailFormData formData) throws ProcessingException;

  /**
   * Like the bonus and waiver loaders, this returns the form data, and the caller keeps that
   * result instead of its argument.
   */
  CardDetailFormData loadZusatzLeistungenTable(CardDetailFormData formData) throws ProcessingException;

  CardDetailFormData loadBonusTable(CardDetailFormData formData) throws ProcessingException;

  CardDetailFormData loadWaiverTable(CardDetailFormData formData) throws ProcessingException;

  CardDetailFormData store(CardDetailFormData formData) throws ProcessingException;

}
