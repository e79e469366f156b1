package com.drasavo.crm.shared.core.business.facade;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
public interface IBusinessProductItemFacade {
  Object setBusinessProductFormData(AbstractFormData abstractFormData);
}
