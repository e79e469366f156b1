package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.zalvovio.PartnerBankBean;

/**
 * Service contract for reading and maintaining partner bank passwords, keyed by client, product
 * and bank.
 */
public interface IPartnerBankPasswordProcessService extends IService {

  PartnerBankPasswordFormData load(PartnerBankPasswordFormData formData) throws ProcessingException;

  PartnerBankPasswordFormData store(PartnerBankPasswordFormData formData) throws ProcessingException;

  /**
   * @return returns 0 if the service works as expected
   */
  int deletePassword(String clientId, String productId, String bankId) throws ProcessingException;

  /**
   * @return true if the password is set to the corresponding bank account
   */
  boolean isPasswordDefined(PartnerBankPasswordFormData formData) throws ProcessingException;

  /**
   * Takes Long ids, while deletePassword takes String ids for the same three keys; convert them
   * accordingly.
   */
  PartnerBankBean getCIBankPasswordDefined(Long clientId, Long productId, Long bankId) throws ProcessingException;
}
