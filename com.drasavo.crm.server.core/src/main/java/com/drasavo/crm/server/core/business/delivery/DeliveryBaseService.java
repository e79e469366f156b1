/*
 * Server service that saves, loads, deletes and prepares deliveries of a business, converting
 * between DeliveryFormData and the BsiDelivery entity. The stored price is the form price
 * multiplied by the exchange rate of a BsiUcCurrency row, and it is divided by a rate again when
 * loaded, so store and load must resolve the same rate for a value to round-trip. When
 * time-machine entries are enabled, store and remove load the business's delivery table before and
 * after the change. They then pass both snapshots to the time-machine service as a changed entry.
 */
package com.drasavo.crm.server.core.business.delivery;

import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.business.IBusinessBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency;
import com.drasavo.crm.server.core.configuration.currency.IExchangeRateBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.server.core.timemachine.TimemachineStatus;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessFormData;
import com.drasavo.crm.shared.core.business.BusinessFormParam;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.delivery.DeliveryFormData;
import com.drasavo.crm.shared.core.business.delivery.DeliveryFormParam;
import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;
import com.drasavo.crm.shared.core.business.facade.IBusinessObjectFacade;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.math.BigDecimal;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class DeliveryBaseService extends AbstractService implements IDeliveryBaseService {

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    // Read once up front, so the before and after snapshot steps below use the same captured value
    // even if the setting changes during the call.
    final boolean createTimemachineEntry = TimemachineStatus.isCreateTimemachineEntries();

    DeliveryFormData formData = (DeliveryFormData) abstractFormData;
    // A delivery cannot be stored without its business. Null form data is rejected the same way.
    if (formData == null || formData.getBusinessKey() == null) {
      throw new VetoException("DeliveryFormData.businessKey: " + TEXTS.get("InvalidValue"));
    }

    AbstractFormData oldBusinessFormData = null;
    AbstractFormData newBusinessFormData = null;
    IBusinessObjectFacade oldBusinessFacade = null;
    BusinessFormParam param = DomainRegistry.newFormParam(BusinessFormParam.class, PartitionUid.get());
    // The old snapshot must be loaded before the entity is written, or it would already contain
    // the change. The new form data only gets its business type here and is filled after the
    // write.
    if (createTimemachineEntry && formData.getBusinessKey() != null) {
      oldBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
      oldBusinessFacade = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, oldBusinessFormData);
      oldBusinessFacade.setBusinessTypeUid(SERVICES.getService(IBusinessBaseService.class).getBusinessTypeUid(formData.getBusinessKey()));
      param.setBusinessKey(formData.getBusinessKey());
      SERVICES.getService(IBusinessBaseService.class).loadDeliveryTable(param, oldBusinessFormData);

      newBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
      IBusinessObjectFacade newBusinessFacade = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, newBusinessFormData);
      newBusinessFacade.setBusinessTypeUid(oldBusinessFacade.getBusinessTypeUid());
    }

    // Runs before the conversion below, which reads the BsiUcCurrency row for exactly this
    // currency and exchange date.
    SERVICES.getService(IExchangeRateBaseService.class).ensureExchangeDate(formData.getCurrency(), formData.getExchangeDate());
    BsiDelivery entity = null;
    if (formData.getDeliveryKey() != null) {
      entity = JPA.get(BsiDelivery.class, formData.getDeliveryKey());
    }
    // Covers both a new delivery with no key and a key that has no row yet. The form's key, which
    // may be null, is given to the new entity. The key the entity holds after persisting is
    // written back, so the caller sees it.
    if (entity == null) {
      entity = ServerDomainRegistry.newJPAEntity(BsiDelivery.class);
      entity.setKey(formData.getDeliveryKey());
      entity = JPA.persistOrOverwrite(entity);
      formData.setDeliveryKey(entity.getKey());
    }
    fromFormDataToEntityBean(formData, entity);

    // Reloads the delivery table with the same param after the write and records the difference
    // for the business.
    if (createTimemachineEntry && formData.getBusinessKey() != null) {
      SERVICES.getService(IBusinessBaseService.class).loadDeliveryTable(param, newBusinessFormData);
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldBusinessFormData, newBusinessFormData, formData.getBusinessKey());
    }
  }

  @Override
  public AbstractFormData load(DeliveryFormParam formParam, AbstractFormData abstractFormData) throws ProcessingException {
    // Only the delivery key of the param is used; the business comes from the stored entity.
    DeliveryKey key = formParam.getDeliveryKey();
    if (key == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    DeliveryFormData formData = (DeliveryFormData) abstractFormData;
    formData.setDeliveryKey(key);
    BsiDelivery e = JPA.get(BsiDelivery.class, key);
    fromEntityBeanToFormData(e, formData);
    return formData;
  }

  @Override
  public int remove(DeliveryKey... keys) throws ProcessingException {
    // With no non-null key, nothing is deleted and 0 is returned.
    if (!ArrayUtility.containsAnyNonNullElement(keys)) {
      return 0;
    }
    int rtn = 0;
    // Keys with no row are skipped, and the result counts only rows actually deleted.
    for (DeliveryKey key : keys) {
      BsiDelivery e = JPA.get(BsiDelivery.class, key);
      if (e != null) {
        final BusinessKey businessKey = e.getBusinessKey();
        
        AbstractFormData oldBusinessFormData = null;
        AbstractFormData newBusinessFormData = null;
        IBusinessObjectFacade oldBusinessFacade = null;
        BusinessFormParam param = DomainRegistry.newFormParam(BusinessFormParam.class, PartitionUid.get());
        // Unlike store, the setting is read again for each delivery here. The snapshot pattern is
        // the same as in store, taken before the delete.
        if (TimemachineStatus.isCreateTimemachineEntries() && businessKey != null) {
          oldBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
          oldBusinessFacade = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, oldBusinessFormData);
          oldBusinessFacade.setBusinessTypeUid(SERVICES.getService(IBusinessBaseService.class).getBusinessTypeUid(businessKey));
          param.setBusinessKey(businessKey);
          SERVICES.getService(IBusinessBaseService.class).loadDeliveryTable(param, oldBusinessFormData);

          newBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
          IBusinessObjectFacade newBusinessFacade = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, newBusinessFormData);
          newBusinessFacade.setBusinessTypeUid(oldBusinessFacade.getBusinessTypeUid());  
        }
        
        // Counts tickets of the same business that reference this delivery as either delivery key
        // or report delivery key. If any such ticket exists, the delivery is kept: it is left in
        // place without an error and is not counted.
        BsiTicket_aliased t = new BsiTicket_aliased("t");
        CoreBinds b = new CoreBinds();
        final long has = b.applyQueryParameters(JPA.createSQL92Query(Long.class,
            QL.select(
                QL.count("1")
            ).from(t.TABLE)
            .where(
                QL.eq(t.businessKey, b.setBusinessKey(e.getBusinessKey())),
                QL.or(
                    QL.eq(t.deliveryKey, b.setDeliveryKey(e.getKey())),
                    QL.eq(t.reportDeliveryKey, b.setDeliveryKey(e.getKey()))
                )
            )
        )).setMaxResults(1).uniqueResult();
        if (has <= 0) {
          //we can delete it
          JPA.delete(e);
          rtn++;

          // Only a delivery that was actually deleted gets a time-machine entry.
          if (TimemachineStatus.isCreateTimemachineEntries() && businessKey != null) {
            SERVICES.getService(IBusinessBaseService.class).loadDeliveryTable(param, newBusinessFormData);
            SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldBusinessFormData, newBusinessFormData, businessKey);
          }
        }
      }
    }
    return rtn;
  }

  @Override
  public void prepareCreate(DeliveryFormParam param, AbstractFormData abstractFormData) {
    DeliveryFormData formData = (DeliveryFormData) abstractFormData;
    BsiBusiness business = JPA.get(BsiBusiness.class, param.getBusinessKey());
    formData.getCurrency().setValue(business.getCurrencyUid());
    formData.getExchangeDate().setValue(business.getCurrencyDate());
    formData.getTax().setValue(business.getTax());
  }

  /**
   * Converts the form net price to the stored value by multiplying it with the exchange rate of
   * the form's currency and date; for example, 100 at rate 1.2 is stored as 120. The business key
   * is also overwritten from the form on every store.
   */
  protected void fromFormDataToEntityBean(DeliveryFormData formData, BsiDelivery entity) throws ProcessingException {
    entity.setBusinessKey(formData.getBusinessKey());
    BsiUcCurrency ucCurrency = JPA.get(BsiUcCurrency.class, UcCurrencyKey.createEx(formData.getCurrency().getValue(), formData.getExchangeDate().getValue()));
    entity.setNetPrice(DECIMAL.mul(formData.getNetPrice().getValue(), ucCurrency.getExchangeRate()));
    entity.setDisplayName(formData.getSubject().getValue());
    entity.setEvtPlanned(formData.getDeliveryPlanned().getValue());
    entity.setEvtActual(formData.getDeliveryActual().getValue());
    entity.setText(formData.getNotes().getValue());
  }

  /**
   * Reads currency, exchange date and tax from the business, not from the delivery, so the stored
   * price is converted back with the rate for the business's currency and date.
   */
  protected void fromEntityBeanToFormData(BsiDelivery entity, DeliveryFormData formData) throws ProcessingException {
    BsiBusiness business = JPA.get(BsiBusiness.class, entity.getBusinessKey());
    BsiUcCurrency ucCurrency = JPA.get(BsiUcCurrency.class, UcCurrencyKey.createEx(business.getCurrencyUid(), business.getCurrencyDate()));
    formData.setBusinessKey(entity.getBusinessKey());
    formData.getCurrency().setValue(business.getCurrencyUid());
    formData.getExchangeDate().setValue(business.getCurrencyDate());
    formData.getTax().setValue(business.getTax());
    formData.getSubject().setValue(entity.getDisplayName());
    formData.getDeliveryPlanned().setValue(entity.getEvtPlanned());
    formData.getDeliveryActual().setValue(entity.getEvtActual());
    // Missing values fall back to price 0, rate 1 and tax 0. An unpriced delivery therefore shows
    // 0, and an unknown rate leaves the price unchanged.
    BigDecimal price = NumberUtility.nvl(entity.getNetPrice(), DECIMAL.ZERO);
    BigDecimal rate = NumberUtility.nvl(ucCurrency.getExchangeRate(), DECIMAL.ONE);
    BigDecimal tax = NumberUtility.nvl(business.getTax(), DECIMAL.ZERO);
    // The net price undoes the rate: a stored 120 at rate 1.2 gives 100.
    formData.getNetPrice().setValue(DECIMAL.div(price, rate));
    // The gross price applies tax as a fraction: 120 times (1 + 0.08) / 1.2 gives 108, which is
    // the net 100 plus 8% tax.
    formData.getGrossPrice().setValue(DECIMAL.mul(price, DECIMAL.div(DECIMAL.add(DECIMAL.ONE, tax), rate)));
    formData.getNotes().setValue(entity.getText());
  }
}
