/*
 * Keeps a promotional-item code's type-specific values (available items and price) in a
 * BsiUcCommercial row keyed by the code uid, next to the generic code data handled by
 * ICodeBaseService. Each method first hands the generic part to ICodeBaseService and then reads or
 * writes the commercial row. create and store turn off the generic service's code type reload and
 * call CODES.reloadCodeType once at the end, after both parts are written. prepareCreate either
 * copies an existing code through load or lets the generic service prepare a blank one.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.MarketingPromotionalItemCodeFormData;
import com.drasavo.crm.shared.core.configuration.code.MarketingPromotionalItemCodeFormParam;
import com.drasavo.crm.shared.core.marketing.MarketingPromotionalItemCodeType;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MarketingPromotionalItemCodeBaseService extends AbstractService implements IMarketingPromotionalItemCodeBaseService {

  @Override
  public void prepareCreate(MarketingPromotionalItemCodeFormParam param, AbstractFormData formData) throws ProcessingException {
    MarketingPromotionalItemCodeFormData codeFD = (MarketingPromotionalItemCodeFormData) formData;
    if (param.getKey() != null) {
      // copy from an existing code
      load(param, codeFD);
      // Clearing both uids keeps the copy from carrying the source code's identity into create,
      // which keys the new commercial row by whatever code uid the form data holds after the
      // generic create.
      codeFD.setCodeUid(null);
      codeFD.setChildUid(null);
    }
    else {
      SERVICES.getService(ICodeBaseService.class).prepareCreate(param, codeFD);
    }
  }

  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    MarketingPromotionalItemCodeFormData codeFD = (MarketingPromotionalItemCodeFormData) formData;
    // create code type-specific entries in lower table
    SERVICES.getService(ICodeBaseService.class).create(codeFD, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    BsiUcCommercial uc = ServerDomainRegistry.newJPAEntity(BsiUcCommercial.class);
    // The commercial row shares its key with the generic code, which is how load and store find it
    // again through JPA.get.
    uc.setKey(codeFD.getCodeUid());
    uc.setAvailableItems(codeFD.getAvailableItems().getValue());
    uc.setPrice(codeFD.getCosts().getValue());
    JPA.persist(uc);

    CODES.reloadCodeType(MarketingPromotionalItemCodeType.class);

  }

  @Override
  public void load(MarketingPromotionalItemCodeFormParam param, AbstractFormData formData) throws ProcessingException {
    MarketingPromotionalItemCodeFormData codeFD = (MarketingPromotionalItemCodeFormData) formData;
    SERVICES.getService(ICodeBaseService.class).load(param, codeFD);
    BsiUcCommercial uc = JPA.get(BsiUcCommercial.class, codeFD.getCodeUid());
    // A code with no commercial row keeps the available items and costs fields exactly as the
    // generic load left them.
    if (uc != null) {
      codeFD.getAvailableItems().setValue(uc.getAvailableItems());
      codeFD.getCosts().setValue(uc.getPrice());
    }
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    MarketingPromotionalItemCodeFormData codeFD = (MarketingPromotionalItemCodeFormData) formData;
    SERVICES.getService(ICodeBaseService.class).store(codeFD, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    BsiUcCommercial uc = JPA.get(BsiUcCommercial.class, codeFD.getCodeUid());
    // No commercial row is created here when none exists, so available items and costs are only
    // written for codes that already have one; the fetched entity is changed in place with no
    // persist call.
    if (uc != null) {
      uc.setAvailableItems(codeFD.getAvailableItems().getValue());
      uc.setPrice(codeFD.getCosts().getValue());
    }

    // Reloaded once, after both the generic code and the commercial row have been updated.
    CODES.reloadCodeType(MarketingPromotionalItemCodeType.class);

  }

}
