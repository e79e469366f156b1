/*
 * Serves the table of deliveries that belong to one business. getDeliveryTableData builds a
 * DeliveryTablePageQuery for the given parameter and runs it with the form data and custom
 * columns. The query's builder supplies aliased delivery, business and currency tables through its
 * root entity part. The permission hook demands read access to the business. The query
 * contribution selects each delivery's key, subject, dates and prices, and converts the net price
 * by the currency's exchange rate, adding the business's tax for the gross price.
 */
package com.drasavo.crm.server.core.business.delivery;

import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.BusinessDeliveryBuilderParts;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.business.ReadBusinessPermission;
import com.drasavo.crm.shared.core.business.delivery.DeliveryTablePageData;
import com.drasavo.crm.shared.core.business.delivery.DeliveryTablePageParam;
import com.drasavo.crm.shared.core.business.delivery.IDeliveryPageService;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class DeliveryPageService extends AbstractService implements IDeliveryPageService{
  
  /**
   * Binds one parameter object to the aliases of its root entity part; both are fixed when the
   * query is constructed.
   */
  protected static class DeliveryTablePageQuery extends AbstractTablePageQuery<DeliveryTablePageData>{
    private final DeliveryTablePageParam m_param;
    private final BusinessDeliveryBuilderParts.IBusinessDeliveryEntityPart m_entityPart;

    public DeliveryTablePageQuery(DeliveryTablePageParam param){
      m_param = param;
      // The root entity part comes from the base query's builder and provides every alias used
      // below.
      m_entityPart = getBuilder().newRootEntityPart(BusinessDeliveryBuilderParts.IBusinessDeliveryEntityPart.class);
    }

    public DeliveryTablePageParam getParam(){
      return m_param;
    }

    @Override
    public BusinessDeliveryBuilderParts.IBusinessDeliveryEntityPart getRootEntityPart(){
      return m_entityPart;
    }

    public BsiDelivery_aliased getDelivery(){
      return getRootEntityPart().getDelivery();
    }

    public BsiBusiness_aliased getBusiness(){
      return getRootEntityPart().getBusiness();
    }
    
    public BsiUcCurrency_aliased getCurrency(){
      return getRootEntityPart().getCurrency();
    }

    @Override
    public void checkPermissions() throws ProcessingException{
      // Access is checked on the business as a whole, not on individual deliveries.
      if(!CoreAccess.check(new ReadBusinessPermission(getParam().getBusinessKey()))){
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException{
      // The net price is net / exchangeRate and the gross price is net / exchangeRate × (1 + tax):
      // net 110, rate 1.1 and tax 0.2 give 100 and 120. The rows are restricted to the business
      // key bound from the parameter.
      return QL.select(
               QL.col(getDelivery().key, "deliveryKey"),
               QL.col(getDelivery().displayName, "subject"),
               QL.col(getDelivery().evtPlanned, "deliveryPlanned"),
               QL.col(getDelivery().evtActual, "deliveryActual"),
               QL.col(QL.divideDec(getDelivery().netPrice, getCurrency().exchangeRate), "netPrice"),
               QL.col(QL.multiplyDec(QL.divideDec(getDelivery().netPrice, getCurrency().exchangeRate), QL.plusDec("1", getBusiness().tax)), "grossPrice")
             )
             .from(getDelivery().TABLE)
             .where(QL.eq(getDelivery().businessKey, getBinds().setBusinessKey(getParam().getBusinessKey())))
             .toContribution();
    }

  }

  @Override
  public AbstractTablePageData getDeliveryTableData(DeliveryTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException{
    // A fresh query is made per call, since it holds the parameter and its own aliases.
    DeliveryTablePageQuery pageQuery = new DeliveryTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }
}
