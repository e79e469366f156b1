/*
 * Copies the activity codes of a chosen activity group into a business as project activities.
 * prepareCreate fills the form data with the business key and the business's currency and exchange
 * date. create then reads every child code of the group whose text, in the session language, no
 * activity of the business already has. It persists one activity per code, converting costs and
 * rate with an exchange rate. retainUsedActivities deletes the business's activities that no
 * resource or ticket references, handing the keys to IProjectActivityBaseService.remove.
 */
package com.drasavo.crm.server.core.employee.activity;

import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.notExistsInTable;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.currency.IExchangeRateBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.CoreResults;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.employee.activity.DefaultPrizeRateParameter;
import com.drasavo.crm.shared.core.employee.activity.ImportProjectActivityFormData;
import com.drasavo.crm.shared.core.employee.activity.ImportProjectActivityFormParam;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;

import java.math.BigDecimal;
import java.util.List;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ImportProjectActivityBaseService extends AbstractService implements IImportProjectActivityBaseService {

  @Override
  public void prepareCreate(ImportProjectActivityFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    ImportProjectActivityFormData formData = (ImportProjectActivityFormData) abstractFormData;
    // A missing business key fails with an unchecked IllegalArgumentException, not a
    // ProcessingException.
    if (param.getBusinessKey() == null) {
      throw new IllegalArgumentException("businessNr has an invalid value");
    }

    formData.setBusinessKey(param.getBusinessKey());

    BsiBusiness_aliased business = new BsiBusiness_aliased("p");

    BsiUcCurrency_aliased ucCurrency = new BsiUcCurrency_aliased("c");

    CoreBinds binds = new CoreBinds();
    // The join to the currency table matches on both uid and date, so a business without a
    // matching currency row yields no row and leaves currency and exchange date unset;
    // setMaxResults(1) keeps the loop to at most one pass.
    CoreResults result = new CoreResults(binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(col(business.currencyUid), col(business.currencyDate))
        .from(business.TABLE)
        .join(ucCurrency.TABLE, eq(business.currencyUid, ucCurrency.currencyUid), eq(business.currencyDate, ucCurrency.currencyDate))
        .where(eq(business.key, binds.setBusinessKey(formData.getBusinessKey())))))
            .setMaxResults(1)
            .scroll());
    try {
      while (result.next()) {
        formData.getCurrency().setValue(result.getUid(0));
        formData.getExchangeDate().setValue(result.getDate(1));
      }
    }
    finally {
      // Closing in finally releases the scrollable cursor even when a read or cast fails.
      result.close();
    }
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    ImportProjectActivityFormData formData = (ImportProjectActivityFormData) abstractFormData;

    IExchangeRateBaseService exchangeRateBaseService = SERVICES.getService(IExchangeRateBaseService.class);

    // Runs once, before the loop, because every row's rate lookup uses the form's exchange date.
    exchangeRateBaseService.ensureExchangeDate(formData.getCurrency(), formData.getExchangeDate());

    // Fallback net price rate for codes whose rate column is null; if the parameter is null as
    // well, the activity gets no rate.
    BigDecimal defaultRate = PARAMETERS.getValue(DefaultPrizeRateParameter.class);

    BsiProjectActivity_aliased a = new BsiProjectActivity_aliased("a");

    BsiUc_aliased u = new BsiUc_aliased("u");

    BsiUcProjectActivity_aliased ua = new BsiUcProjectActivity_aliased("ua");

    // The session language serves twice: for the activity's display name and for the duplicate
    // check, so an existing activity counts as a duplicate only if its name equals the code text
    // in this language.
    Uid sessionLanguageUid = AbstractCoreServerSession.get().getLanguageUid();
    CoreBinds binds = new CoreBinds();
    // Reads child codes of code type 109714 under the chosen group, joined to their
    // project-activity row, skipping any code whose text already names an activity of the
    // business; the select order fixes the row indices read below.
    for (Object[] row : binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, "SELECT  bsiutl_ucText(" + u.key + ", " + binds.setUid(sessionLanguageUid) + ") , "
        + "        " + ua.typeUid + ", "
        + "        " + ua.billable + ", "
        + "        " + ua.plaHours + ", "
        + "        " + u.sortcode + ", "
        + "        " + ua.plaCosts + ", "
        + "        " + ua.netPriceRate + ", "
        + "        " + ua.currencyUid + " "
        + "FROM    " + ua + ", "
        + u + " "
        + "WHERE   " + u.codeType + " = " + 109714L + " "
        + "AND     " + u.parentUid + " = " + binds.setUid(formData.getActivityGroup()) + " "
        + "AND     " + u.key + " = " + ua.key + " "
        + "AND     NOT EXISTS( "
        + "        SELECT  1 "
        + "        FROM    " + a + " "
        + "        WHERE   " + a.displayName + " = bsiutl_ucText(" + u.key + ", " + binds.setUid(sessionLanguageUid) + ") "
        + "        AND     " + a.businessKey + " = " + binds.setBusinessKey(formData.getBusinessKey()) + ") "))
            .list()) {
      String codeName = TypeCastUtility.castValue(row[0], String.class);
      Uid typeUid = (Uid) row[1];
      boolean billable = TypeCastUtility.castValue(row[2], boolean.class);
      BigDecimal plaHours = TypeCastUtility.castValue(row[3], java.math.BigDecimal.class);
      Long sortcode = TypeCastUtility.castValue(row[4], Long.class);
      java.math.BigDecimal plaCosts = TypeCastUtility.castValue(row[5], java.math.BigDecimal.class);
      BigDecimal hourlyRate = TypeCastUtility.castValue(row[6], java.math.BigDecimal.class);
      // Example: a null rate with a default of 150 becomes 150 before conversion.
      if (hourlyRate == null) {
        hourlyRate = defaultRate;
      }
      Uid currencyUid = (Uid) row[7];
      // The rate is looked up for the code's own currency, while the new activity takes the form's
      // currency.
      java.math.BigDecimal rate2Base = exchangeRateBaseService.getExchangeRate(currencyUid, formData.getExchangeDate().getValue());

      BsiProjectActivity newActivity = ServerDomainRegistry.newJPAEntity(BsiProjectActivity.class);
      newActivity.setCurrencyUid(formData.getCurrency().getValue());
      newActivity.setCurrencyDate(formData.getExchangeDate().getValue());
      newActivity.setBusinessKey(formData.getBusinessKey());
      newActivity.setDisplayName(codeName);
      newActivity.setTypeUid(typeUid);
      newActivity.setBillable(billable);
      newActivity.setPlaHours(plaHours);
      newActivity.setSortcode(sortcode);
      // Both amounts are multiplied by rate2Base and stay null if either factor is null. Example:
      // costs 100 and rate2Base 1.1 give 110; a defaulted rate of 150 with rate2Base 0.9 gives
      // 135.
      newActivity.setPlaCosts(plaCosts != null && rate2Base != null ? DECIMAL.mul(plaCosts, rate2Base) : null);
      newActivity.setNetPriceRate(hourlyRate != null && rate2Base != null ? DECIMAL.mul(hourlyRate, rate2Base) : null);
      // The initial planned hours start equal to the planned hours.
      newActivity.setPlaHoursInitial(plaHours);
      JPA.persist(newActivity);
    }
  }

  @Override
  public void retainUsedActivities(BusinessKey businessKey) throws ProcessingException {
    BsiProjectActivity_aliased a = new BsiProjectActivity_aliased("a");

    BsiResource_aliased r = new BsiResource_aliased("r");

    BsiTicket_aliased t = new BsiTicket_aliased("t");

    CoreBinds binds = new CoreBinds();
    // Selects activities of the business that no resource and no ticket references through
    // joinProjectActivityLists.
    String sql = QL.select(a.key)
        .from(a.TABLE)
        .where(
            eq(a.businessKey, binds.setBusinessKey(businessKey)),
            notExistsInTable(r.TABLE).where(
                eq(r.activityKey, a.joinProjectActivityLists)),
            notExistsInTable(t.TABLE).where(
                eq(t.activityKey, a.joinProjectActivityLists))).toString();

    List<ProjectActivityKey> list = binds.applyQueryParameters(JPA.createSQL92Query(ProjectActivityKey.class, sql)).list();

    IProjectActivityBaseService projectActivityBaseService = SERVICES.getService(IProjectActivityBaseService.class);
    // An empty result still calls remove with an empty array; the returned count is not used.
    projectActivityBaseService.remove(list.toArray(new ProjectActivityKey[0]));
  }
}
