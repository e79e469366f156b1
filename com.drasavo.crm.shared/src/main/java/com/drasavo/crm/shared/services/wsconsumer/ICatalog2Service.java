/*
 * Scout service contract for the product catalog. It fetches a client or partner by id, builds
 * code table rows as Object[][] arrays for catalog codes, issuing codes, clients, distribution
 * partners, super products and client ids, and tells whether a product is a debit combo product.
 * Every method declares ProcessingException, so callers must handle a failed call.
 */
package com.drasavo.crm.shared.services.wsconsumer;

import com.drasavo.crm.shared.services.code.CatalogCodeId;
import com.drasavo.crm.shared.services.code.IssuingCodeId;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Product catalog web service: clients, partners and the code tables built from the catalog.
 */
public interface ICatalog2Service extends IService {

  VisecaClient getClient(String clientId) throws ProcessingException;

  VisecaPartner getPartner(String partnerId) throws ProcessingException;

  Object[][] getCodeGroupCodeTableData(CatalogCodeId codeId) throws ProcessingException;

  Object[][] getIssuingCodeTableData(IssuingCodeId codeId) throws ProcessingException;

  Object[][] getClientCodeTableData(boolean shortName, boolean longNameWithKey) throws ProcessingException;

  Object[][] getDistributionPartnerCodeTableData(boolean shortName, boolean longNameWithKey) throws ProcessingException;

  Object[][] getSuperProductCodeTableData() throws ProcessingException;

  Object[][] getClientIdTableData() throws ProcessingException;

  boolean isDebitComboProduct(String superProductId, String clientId) throws ProcessingException;

  /**
   * Overload of the check above that takes the product object instead of the super product and
   * client ids.
   */
  boolean isDebitComboProduct(Businessproduct product) throws ProcessingException;
}
