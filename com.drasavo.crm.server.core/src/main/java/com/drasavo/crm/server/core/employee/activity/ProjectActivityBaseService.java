/*
 * Prefills, validates, creates, loads, updates and deletes project activity rows
 * (BsiProjectActivity) from a ProjectActivityFormData. Money fields pass through the exchange rate
 * of a currency row keyed by currency uid and exchange date. Loading divides stored amounts by
 * that rate, and formToBean multiplies form amounts by it. Both create and store run check before
 * writing; check vetoes a duplicate name within the business. Custom attribute values are stored
 * and loaded through the attribute service, keyed by the activity key, so the form needs that key
 * set before storeCustomFormFieldData runs.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.currency.IExchangeRateBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.employee.activity.DefaultPrizeRateParameter;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityFormData;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityFormParam;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.employee.resource.ResourceKey;
import com.drasavo.crm.shared.core.employee.resource.ResourceTypeCodeType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.Query;

public class ProjectActivityBaseService extends AbstractService implements IProjectActivityBaseService {

	@Override
	public void prepareCreate(ProjectActivityFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		ProjectActivityFormData formData = (ProjectActivityFormData) abstractFormData;
		formData.setBusinessKey(param.getBusinessKey());
		// The aliases supply the table references and qualified columns for the native query,
		// which joins the business to the currency row matching both its currency uid and its
		// currency date.
		BsiBusiness_aliased businessAlias = new BsiBusiness_aliased("p");
		BsiUcCurrency_aliased currencyAlias = new BsiUcCurrency_aliased("c");
		CoreBinds binds = new CoreBinds();
		// The query expects exactly one currency row for the business, and the form values below
		// are all read from it.
		BsiUcCurrency curr = binds.applyQueryParameters(
				JPA.createSQL92Query(BsiUcCurrency.class, new StringBuilder()
						.append("SELECT  ").append(currencyAlias.ALIAS).append(".* ")
						.append("FROM    ").append(businessAlias).append(" , ").append(currencyAlias).append("  ")
						.append("WHERE   ").append(businessAlias.key).append("=").append(binds.setBusinessKey(formData.getBusinessKey())).append(" ")
						.append("AND     ").append(businessAlias.currencyUid).append("=").append(currencyAlias.currencyUid).append(" ")
						.append("AND     ").append(businessAlias.currencyDate).append("=").append(currencyAlias.currencyDate).append(" ")
						.toString()
						)
				)
				.uniqueResult();
		BigDecimal prizeRate = PARAMETERS.getValue(DefaultPrizeRateParameter.class);
		// The default rate parameter is divided by the business currency's rate: a default of 120
		// at rate 1.2 gives 100 on the form. formToBean later multiplies by the rate again, which
		// stores 120.
		formData.getHourlyRate().setValue(DECIMAL.div(prizeRate, curr.getExchangeRate()));
		formData.getExchangeDate().setValue(curr.getCurrencyDate());
		formData.getCurrency().setValue(curr.getCurrencyUid());
		formData.getBillable().setValue(true);
		// The business is read again by key so its type uid can go onto the form data.
		BsiBusiness business = JPA.get(BsiBusiness.class, formData.getBusinessKey());
		formData.setBusinessTypeUid(business.getTypeUid());
	}

	@Override
	public void create(AbstractFormData abstractFormData) throws ProcessingException {
		ProjectActivityFormData formData = (ProjectActivityFormData) abstractFormData;
		// The name check runs before anything is persisted, so a duplicate name vetoes the whole
		// create.
		check(formData);
		UcCurrencyKey primaryKey = UcCurrencyKey.createEx(formData.getCurrency().getValue(), formData.getExchangeDate().getValue());
		// If no currency row exists for this uid and date, nothing is created and the form gets no
		// activity key.
		BsiUcCurrency c = JPA.get(BsiUcCurrency.class, primaryKey);
		if (c != null) {
			BsiProjectActivity pa = ServerDomainRegistry.newJPAEntity(BsiProjectActivity.class);
			pa.setCurrencyUid(c.getCurrencyUid());
			pa.setCurrencyDate(c.getCurrencyDate());
			pa.setBusinessKey(formData.getBusinessKey());
			// The entity is persisted first and then filled by formToBean. Its key is read
			// afterwards because storeCustomFormFieldData needs it on the form.
			JPA.persist(pa);
			formToBean(pa, formData, c.getExchangeRate());
			formData.setActivityKey(pa.getKey());
			storeCustomFormFieldData(formData);
		}
	}

	@Override
	public void load(ProjectActivityFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		ProjectActivityFormData formData = (ProjectActivityFormData) abstractFormData;
		formData.setActivityKey(param.getProjectActivityKey());
		BsiProjectActivity pa = JPA.get(BsiProjectActivity.class, formData.getActivityKey());
		// An unknown key leaves the form with only the activity key set.
		if (pa == null) {
			return;
		}
		UcCurrencyKey primaryKey = UcCurrencyKey.createEx(pa.getCurrencyUid(), pa.getCurrencyDate());
		BsiUcCurrency c = JPA.get(BsiUcCurrency.class, primaryKey);
		// Money fields are converted only when the currency row exists and its rate is non-null
		// and non-zero, which keeps a zero rate out of the division. Otherwise these fields keep
		// whatever the form data already held.
		if (c != null && c.getExchangeRate() != null && !DECIMAL.ZERO.equals(c.getExchangeRate())) {
			// Example: a stored net price rate of 100 at rate 1.25 loads as 80.
			formData.getHourlyRate().setValue(pa.getNetPriceRate() != null ? DECIMAL.div(pa.getNetPriceRate(), c.getExchangeRate()) : null);
			formData.getPlannedCosts().setValue(pa.getPlaCosts() != null ? DECIMAL.div(pa.getPlaCosts(), c.getExchangeRate()) : null);
			formData.getCashOut().setValue(pa.getCashOut() != null ? DECIMAL.div(pa.getCashOut(), c.getExchangeRate()) : null);
		}
		formData.setBusinessKey(pa.getBusinessKey());
		formData.getName().setValue(pa.getDisplayName());
		formData.getPlannedStart().setValue(pa.getEvtStart());
		formData.getPlannedEnd().setValue(pa.getEvtEnd());
		// Hours are stored as decimals and shown as Long values on the form.
		formData.getHoursInitial().setValue(NumberUtility.toLong(pa.getPlaHoursInitial()));
		formData.getHoursPlanned().setValue(NumberUtility.toLong(pa.getPlaHours()));
		formData.getCurrency().setValue(pa.getCurrencyUid());
		formData.getExchangeDate().setValue(pa.getCurrencyDate());
		formData.getOrderBy().setValue(pa.getSortcode());
		formData.getBillable().setValue(pa.isBillable());
		formData.getType().setValue(pa.getTypeUid());
		formData.getNotes().setValue(pa.getTextLob());
		loadCustomFormFieldData(formData);
		BsiBusiness business = JPA.get(BsiBusiness.class, formData.getBusinessKey());
		formData.setBusinessTypeUid(business.getTypeUid());
	}

	@Override
	public void store(AbstractFormData abstractFormData) throws ProcessingException {
		ProjectActivityFormData formData = (ProjectActivityFormData) abstractFormData;
		check(formData);
		UcCurrencyKey primaryKey = UcCurrencyKey.createEx(formData.getCurrency().getValue(), formData.getExchangeDate().getValue());
		// c may be null here. formToBean then gets a null rate and leaves the three money fields
		// unchanged, while the currency uid and date below are still written.
		BsiUcCurrency c = JPA.get(BsiUcCurrency.class, primaryKey);

		BsiProjectActivity pa = JPA.get(BsiProjectActivity.class, formData.getActivityKey());
		// A missing activity is skipped, but the custom fields and the billable update below still
		// run with the form's key.
		if (pa != null) {
			pa.setCurrencyUid(formData.getCurrency().getValue());
			pa.setCurrencyDate(formData.getExchangeDate().getValue());
			formToBean(pa, formData, c == null ? null : c.getExchangeRate());
		}
		storeCustomFormFieldData(formData);
		// Each modify flag adds one resource type whose resources take the activity's billable
		// value. With no flag set, updateBillable does nothing.
		List<Uid> typeUids = new ArrayList<Uid>();
		if (formData.isModifyBillableWork()) {
			typeUids.add(ResourceTypeCodeType.WorkCode.UID);
		}
		if (formData.isModifyBillableMaterial()) {
			typeUids.add(ResourceTypeCodeType.MaterialCode.UID);
		}
		if (formData.isModifyBillableExpense()) {
			typeUids.add(ResourceTypeCodeType.ExpenseCode.UID);
		}
		updateBillable(formData, typeUids);
	}

	protected void updateBillable(ProjectActivityFormData formData, List<Uid> typeUids) throws ProcessingException {
		// A null or empty type list returns without running any query.
		if (typeUids == null || typeUids.size() < 1) {
			return;
		}
		CoreBinds binds = new CoreBinds();
		// Sets billable on this activity's resources of the listed types. The ne condition limits
		// the update to rows whose flag differs from the form value.
		binds.applyQueryParameters(JPA.createSQL92Query(QL.update("BsiResource")
				.set("billable", binds.setBoolean(formData.getBillable()))
				.where(
						QL.eq("activityKey", binds.setProjectActivityKey(formData.getActivityKey())),
						QL.in("typeUid", binds.setList(typeUids)),
						QL.ne("billable", binds.setBoolean(formData.getBillable())))
				)).executeUpdate();
	}

	@Override
	public int remove(ProjectActivityKey[] activityKeys) throws ProcessingException {
		int deleteCount = 0;
		for (ProjectActivityKey activityKey : activityKeys) {
			CoreBinds binds = new CoreBinds();
			// A non-null result means the activity still has a resource, so it is skipped and left
			// in place.
			ResourceKey resourceKey = binds.applyQueryParameters(JPA.createSQL92Query(ResourceKey.class,
					QL.select("key").from("BsiResource")
							.where(QL.eq("activityKey", binds.setProjectActivityKey(activityKey))))).uniqueResult();
			if (resourceKey == null) {
				// Clears the binds so the ticket update gets only its own parameter.
				binds.clear();
				// Tickets referencing the activity get activityKey "0" before the activity row is
				// removed.
				binds.applyQueryParameters(JPA.createSQL92Query(QL.update("BsiTicket").set("activityKey", "0").where(QL.eq("activityKey", binds.setProjectActivityKey(activityKey))))).executeUpdate();
				// The count rises only when JPA.delete reports true.
				if (JPA.delete(BsiProjectActivity.class, activityKey)) {
					deleteCount++;
				}
			}
		}
		return deleteCount;
	}

	protected void check(ProjectActivityFormData formData) throws ProcessingException {
		CoreBinds binds = new CoreBinds();
		// Names are compared trimmed and upper-cased, so " Design" and "design" collide within one
		// business. When the form already has an activity key, as in store, the activity's own row
		// is excluded through key <>.
		Query query = binds.applyQueryParameters(
				JPA.createSQL92Query(
						new StringBuilder()
								.append("select 1 from BsiProjectActivity where businessKey=").append(binds.setBusinessKey(formData.getBusinessKey()))
								.append(" and trim(upper(").append("displayName").append("))=trim(upper(").append(binds.setString(formData.getName().getValue())).append("))")
								.append(formData.getActivityKey() != null ? new StringBuilder(" and ").append(binds.setProjectActivityKey(formData.getActivityKey())).append("<>").append("key").toString() : "")
								.toString()
						))
				.setMaxResults(1);
		if (query.uniqueResult() != null) {
			throw new VetoException(TEXTS.get("AnActivityWithThisNameAlreadyExists_"));
		}
		// The currency and exchange date fields go to the exchange-rate service only after the
		// name check passes.
		SERVICES.getService(IExchangeRateBaseService.class).ensureExchangeDate(formData.getCurrency(), formData.getExchangeDate());
	}

	/**
	 * With a null rate, the three money fields on the entity are left as they were. Otherwise each
	 * form amount is multiplied by the rate: 80 at 1.25 is stored as 100. Null form amounts become
	 * null, and Long hours become decimals.
	 */
	protected void formToBean(BsiProjectActivity pa, ProjectActivityFormData formData, BigDecimal exchangerate) {
		if (exchangerate != null) {
			pa.setPlaCosts(formData.getPlannedCosts().getValue() != null ? DECIMAL.mul(formData.getPlannedCosts().getValue(), exchangerate) : null);
			pa.setNetPriceRate(formData.getHourlyRate().getValue() != null ? DECIMAL.mul(formData.getHourlyRate().getValue(), exchangerate) : null);
			pa.setCashOut(formData.getCashOut().getValue() != null ? DECIMAL.mul(formData.getCashOut().getValue(), exchangerate) : null);
		}
		pa.setDisplayName(formData.getName().getValue());
		pa.setTypeUid(formData.getType().getValue());
		pa.setBillable(formData.getBillable().getValue());
		pa.setPlaHoursInitial(formData.getHoursInitial().getValue() != null ? DECIMAL.create(formData.getHoursInitial().getValue()) : null);
		pa.setPlaHours(formData.getHoursPlanned().getValue() != null ? DECIMAL.create(formData.getHoursPlanned().getValue()) : null);
		pa.setSortcode(formData.getOrderBy().getValue());
		pa.setEvtStart(formData.getPlannedStart().getValue());
		pa.setEvtEnd(formData.getPlannedEnd().getValue());
		pa.setTextLob(formData.getNotes().getValue());
	}

	protected void loadCustomFormFieldData(ProjectActivityFormData formData) throws ProcessingException {
		IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
		// Custom attributes are read by activity key, so this runs after the key is set on the
		// form.
		svc.loadAttributeBean(formData.getActivityKey(), formData);
	}

	protected void storeCustomFormFieldData(ProjectActivityFormData formData) throws ProcessingException {
		IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
		// Uses the form's activity key, which create sets just before calling this.
		svc.storeAttributeBeanValues(formData.getActivityKey(), formData);
	}

}
