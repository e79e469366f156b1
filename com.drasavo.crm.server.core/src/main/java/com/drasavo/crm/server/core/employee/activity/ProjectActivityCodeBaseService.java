/*
 * Serves the project activity code form on the server. Generic code data goes through the code
 * base service, while activity defaults (hours, rate, costs, currency, billable, type) live in a
 * separate BsiUcProjectActivity row keyed by the code uid. That row is read and written only when
 * the form has a parent uid. create and store write the generic code first, then run storeImpl,
 * then reload the form's code type class.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultCurrencyParameter;
import com.drasavo.crm.shared.core.employee.activity.DefaultPrizeRateParameter;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityCodeFormData;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityCodeFormParam;

import java.math.BigDecimal;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ProjectActivityCodeBaseService extends AbstractService implements IProjectActivityCodeBaseService {

	@Override
	public void prepareCreate(ProjectActivityCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		ProjectActivityCodeFormData formData = (ProjectActivityCodeFormData) abstractFormData;
		// The generic code prefill runs first, then the default rate and default currency
		// parameters fill the activity fields.
		SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);
		formData.getHourlyRate().setValue(PARAMETERS.getValue(DefaultPrizeRateParameter.class));
		formData.getCurrency().setValue(PARAMETERS.getValue(DefaultCurrencyParameter.class));
	}

	@Override
	public void create(AbstractFormData abstractFormData) throws ProcessingException {
		ProjectActivityCodeFormData formData = (ProjectActivityCodeFormData) abstractFormData;
		// create passes true for RELOAD_CODE_TYPE and store passes false. Both then reload the
		// code type class themselves after storeImpl.
		SERVICES.getService(ICodeBaseService.class).create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, true));
		storeImpl(abstractFormData);
		CODES.reloadCodeTypes(formData.getCodeTypeClass());
	}

	@Override
	public void load(ProjectActivityCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		Uid key = param.getKey();
		ProjectActivityCodeFormData formData = (ProjectActivityCodeFormData) abstractFormData;
		// The code uid is put on the form before the generic load runs.
		formData.setCodeUid(key);
		SERVICES.getService(ICodeBaseService.class).load(param, formData);
		if (formData.getParentUid() != null) {
			BsiUcProjectActivity_aliased activityAlias = new BsiUcProjectActivity_aliased("a");
			CoreBinds binds = new CoreBinds();
			// The six selected columns are read back by position in data[0] to data[5], so
			// changing the select order means changing those indexes too.
			Object[] data = binds.applyQueryParameters(JPA.createSQL92Query(
					Object[].class,
					new StringBuilder()
							.append("SELECT  ").append(activityAlias.plaHours).append(" AS plannedHours , ")
							.append("        ").append(activityAlias.netPriceRate).append(" AS hourlyRate , ")
							.append("        ").append(activityAlias.plaCosts).append(" AS plannedCosts , ")
							.append("        ").append(activityAlias.currencyUid).append(" AS currency , ")
							.append("        ").append(activityAlias.billable).append(" AS billable , ")
							.append("        ").append(activityAlias.typeUid).append(" AS type ")
							.append("FROM    ").append(activityAlias).append("  ")
							.append("WHERE   ").append(activityAlias.key).append(" = ").append(binds.setUid(key)).append(" ")
							.toString()
					)).uniqueResult();
			// If there is no row, these fields keep whatever the generic load left in them.
			if (data != null && data.length > 0) {
				formData.getPlannedHours().setValue(TypeCastUtility.castValue(data[0], Long.class));
				formData.getHourlyRate().setValue(TypeCastUtility.castValue(data[1], BigDecimal.class));
				formData.getPlannedCosts().setValue(TypeCastUtility.castValue(data[2], BigDecimal.class));
				// Currency and type are cast straight to Uid, while the other columns go through
				// TypeCastUtility.
				formData.getCurrency().setValue((Uid) data[3]);
				formData.getBillable().setValue(TypeCastUtility.castValue(data[4], boolean.class));
				formData.getType().setValue((Uid) data[5]);
			}
		}
	}

	@Override
	public void store(AbstractFormData abstractFormData) throws ProcessingException {
		ProjectActivityCodeFormData formData = (ProjectActivityCodeFormData) abstractFormData;
		SERVICES.getService(ICodeBaseService.class).store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
		storeImpl(abstractFormData);
		CODES.reloadCodeTypes(formData.getCodeTypeClass());
	}

	/**
	 * Works as an upsert: it looks up the row by code uid, and if there is none it creates and
	 * persists one with that key. It then sets the fields on the entity. Unlike the activity
	 * service, costs and rate are stored as entered, with no exchange rate applied.
	 */
	protected void storeImpl(AbstractFormData abstractFormData) {
		ProjectActivityCodeFormData formData = (ProjectActivityCodeFormData) abstractFormData;
		if (formData.getParentUid() == null) {
			return;
		}
		BsiUcProjectActivity ucActivity = JPA.get(BsiUcProjectActivity.class, formData.getCodeUid());
		if (ucActivity == null) {
			ucActivity = ServerDomainRegistry.newJPAEntity(BsiUcProjectActivity.class);
			ucActivity.setKey(formData.getCodeUid());
			JPA.persist(ucActivity);
		}
		ucActivity.setCurrencyUid(formData.getCurrency().getValue());
		ucActivity.setTypeUid(formData.getType().getValue());
		// A null billable value is stored as false.
		ucActivity.setBillable(BooleanUtility.nvl(formData.getBillable().getValue()));
		// Planned hours go from the form's Long value to a decimal through DECIMAL.create.
		ucActivity.setPlaHours(DECIMAL.create(formData.getPlannedHours().getValue()));
		ucActivity.setPlaCosts(formData.getPlannedCosts().getValue());
		ucActivity.setNetPriceRate(formData.getHourlyRate().getValue());
	}

}
