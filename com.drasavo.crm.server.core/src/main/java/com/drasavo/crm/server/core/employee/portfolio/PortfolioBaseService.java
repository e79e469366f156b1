/*
 * Persists portfolios and their links to businesses, mapping between the JPA entity BsiPortfolio
 * and PortfolioFormData. create, load and store each copy the name, responsible employee and
 * active flag between form and entity, then pass the business table to loadBusinessTable or
 * storeBusinessTable, which read and write BsiPortfolioBusiness rows keyed by portfolio key plus
 * business key. The form's portfolio key must be set before either helper runs, because both build
 * their queries or composite keys from it. remove only switches portfolios inactive.
 */
package com.drasavo.crm.server.core.employee.portfolio;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioBusinessKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioFormData;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioFormParam;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;

import java.math.BigDecimal;
import java.util.List;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class PortfolioBaseService extends AbstractService implements IPortfolioBaseService {

  /**
   * Sets the defaults for a new portfolio form: the current session's employee as responsible and
   * the active flag on. The param is not read.
   */
  @Override
  public void prepareCreate(PortfolioFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    PortfolioFormData formdata = (PortfolioFormData) abstractFormData;

    formdata.getResponsible().setValue(AbstractCoreServerSession.get().getEmployeeKey());
    formdata.getActive().setValue(true);
  }

  /**
   * Persists a new portfolio stamped with the current partition, then writes its business links.
   */
  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    PortfolioFormData formData = (PortfolioFormData) abstractFormData;

    BsiPortfolio pf = ServerDomainRegistry.newJPAEntity(BsiPortfolio.class);

    pf.setDisplayName(formData.getName().getValue());
    pf.setEmployeeKey(formData.getResponsible().getValue());
    pf.setActive(formData.getActive().getValue());
    pf.setPartitionUid(PartitionUid.get());
    JPA.persist(pf);

    // The generated key is copied back first because storeBusinessTable builds every link key from
    // formData.getPortfolioKey(). Callers can also read the new key from the form.
    formData.setPortfolioKey(pf.getKey());

    storeBusinessTable(formData);
  }

  /**
   * An unknown key ends in a VetoException rather than an empty form.
   */
  @Override
  public void load(PortfolioFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    PortfolioFormData formData = (PortfolioFormData) abstractFormData;

    formData.setPortfolioKey(param.getPortfolioKey());
    BsiPortfolio pf = JPA.get(BsiPortfolio.class, formData.getPortfolioKey());
    if (pf == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    formData.getName().setValue(pf.getDisplayName());
    formData.getResponsible().setValue(pf.getEmployeeKey());
    formData.getActive().setValue(pf.isActive());

    loadBusinessTable(formData);
  }

  /**
   * Overwrites the partition, name, responsible and active flag of an existing portfolio, then
   * applies the business-table row changes. A missing portfolio vetoes.
   */
  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    PortfolioFormData formData = (PortfolioFormData) abstractFormData;
    BsiPortfolio pf = JPA.get(BsiPortfolio.class, formData.getPortfolioKey());
    if (pf == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    pf.setPartitionUid(PartitionUid.get());
    pf.setDisplayName(formData.getName().getValue());
    pf.setEmployeeKey(formData.getResponsible().getValue());
    pf.setActive(formData.getActive().getValue());

    storeBusinessTable(formData);
  }

  /**
   * Deactivates rather than deletes. Each key that resolves to an entity gets active=false and is
   * counted, and keys without an entity are skipped. For keys {A, B} where only A exists, the
   * result is 1, and an empty array gives 0.
   */
  @Override
  public int remove(PortfolioKey[] portfolioKeys) throws ProcessingException {
    int upd = 0;
    for (PortfolioKey key : portfolioKeys) {
      BsiPortfolio pf = JPA.get(BsiPortfolio.class, key);
      if (pf != null) {
        pf.setActive(false);
        upd++;
      }
    }
    return upd;
  }

  /**
   * Adds one row per business linked to the portfolio. Each row's net price is divided by the
   * exchange rate of the session currency on that business's currency date.
   */
  protected void loadBusinessTable(PortfolioFormData formData) throws ProcessingException {
    BsiBusiness_aliased business = new BsiBusiness_aliased("p");
    BsiPortfolioBusiness_aliased portfolioBusiness = new BsiPortfolioBusiness_aliased("pp");
    BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased("x");

    CoreBinds binds = new CoreBinds();
    // Both join conditions pair each business with the rate for its own currency date in the
    // session currency. A net price of 100 with a rate of 2 shows as 50.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(
        Object[].class,
        QL.select(business.key, QL.divideDec(business.netPrice, currency.exchangeRate))
            .from(portfolioBusiness.TABLE)
            .joinImplicit(portfolioBusiness.joinBusiness, business.ALIAS)
            .join(
                currency.TABLE,
                QL.eq(currency.currencyDate, business.currencyDate), QL.eq(currency.currencyUid, binds.setUid(AbstractCoreServerSession.get().getCurrencyUid())))
            .where(QL.eq(portfolioBusiness.portfolioKey, binds.setPortfolioKey(formData.getPortfolioKey()))))).list();

    PortfolioFormData.BusinessTable t = formData.getBusinessTable();
    for (Object[] row : data) {
      PortfolioFormData.BusinessTable.BusinessTableRowData rowData = t.addRow();
      rowData.setBusiness((BusinessKey) row[0]);
      rowData.setNetPrice(TypeCastUtility.castValue(row[1], BigDecimal.class));
    }
  }

  /**
   * Applies the table row states to the link table in two passes, deletions first. A business that
   * appears both as a deleted row and as an inserted row therefore ends up linked. Rows whose
   * composite key createEx returns as null are skipped in both passes.
   */
  protected void storeBusinessTable(PortfolioFormData formData) throws ProcessingException {
    // row state 3: deleted
    for (PortfolioFormData.BusinessTable.BusinessTableRowData row : formData.getBusinessTable().getRows()) {
      PortfolioBusinessKey key = PortfolioBusinessKey.createEx(formData.getPortfolioKey(), row.getBusiness());
      if (row.getRowState() == 3 && key != null) {
        CoreBinds binds = new CoreBinds();
        BsiPortfolioBusiness_aliased portfolioBusiness = new BsiPortfolioBusiness_aliased("pp");
        binds.applyQueryParameters(JPA.createSQL92Query(
            QL.deleteFrom(portfolioBusiness.TABLE).
                where(QL.eq(portfolioBusiness.compositeKey, binds.setObject(key, PortfolioBusinessKey.class))))).executeUpdate();
      }
    }

    // row state 1: inserted, 2: updated
    for (PortfolioFormData.BusinessTable.BusinessTableRowData row : formData.getBusinessTable().getRows()) {
      PortfolioBusinessKey key = PortfolioBusinessKey.createEx(formData.getPortfolioKey(), row.getBusiness());
      if ((row.getRowState() == 1 || row.getRowState() == 2) && key != null) {
        // Inserted and updated rows are handled alike: a link is created only when none exists for
        // the key. Re-saving an existing link, or listing a business twice, never adds a second
        // row.
        BsiPortfolioBusiness bean = JPA.get(BsiPortfolioBusiness.class, key);
        if (bean == null) {
          bean = ServerDomainRegistry.newJPAEntity(BsiPortfolioBusiness.class);
          bean.setCompositeKey(key);
          JPA.persist(bean);
        }
      }
    }
  }
}
