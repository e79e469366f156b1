/*
 * Declares a service that loads View360DegreeFormData. It fills that form data from a loyaltyId
 * string, decodes a nation string together with a Long member, and looks up a client id and a
 * loyalty id from a loyaltyId.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IView360ProcessService extends IService{

  public View360DegreeFormData load(View360DegreeFormData formData) throws ProcessingException;

  /**
   * Unlike load, this takes only a loyaltyId string and still returns a full
   * View360DegreeFormData.
   */
  public View360DegreeFormData callADS(String loyaltyId) throws ProcessingException;

  public String decodeNation(String nation, Long member) throws ProcessingException;

  public String getClientId(String loyaltyId) throws ProcessingException;

  /**
   * Takes a loyaltyId and returns a String.
   */
  public String getLoyaltyId(String loyaltyId) throws ProcessingException;
}
