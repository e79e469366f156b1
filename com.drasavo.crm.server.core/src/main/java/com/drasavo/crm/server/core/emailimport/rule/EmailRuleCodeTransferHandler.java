/*
 * Transfers email rule codes during configuration export and import. On export, loadData reads one
 * rule, looked up by its Uid within the current partition, into a fresh EmailRuleCodeFormData
 * through IEmailRuleCodeBaseService. On import, createData inserts and storeData updates the given
 * form data through the same service. The base handler decides which hook runs, and the session
 * and transfer item arguments are not read here.
 */
package com.drasavo.crm.server.core.emailimport.rule;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.emailimport.IEmailRuleCodeBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeFormData;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeFormParam;
import com.drasavo.crm.shared.core.emailimport.IEmailRuleObjectFacade;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class EmailRuleCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

	@Override
	protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
		// The param carries the partition from PartitionUid.get(), so the lookup is scoped to the
		// partition active during the export.
		EmailRuleCodeFormParam param = DomainRegistry.newFormParam(EmailRuleCodeFormParam.class, PartitionUid.get());
		param.setKey(key);

		AbstractFormData formData = DomainRegistry.newFormData(EmailRuleCodeFormData.class);
		SERVICES.getService(IEmailRuleCodeBaseService.class).load(param, formData);

		return formData;
	}

	@Override
	protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
		// An email rule object facade is built over the imported data before the service call;
		// storeData below takes the same step.
		DomainRegistry.newObjectFacade(IEmailRuleObjectFacade.class, data);
		SERVICES.getService(IEmailRuleCodeBaseService.class).create(data);
	}

	@Override
	protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
		DomainRegistry.newObjectFacade(IEmailRuleObjectFacade.class, data);
		SERVICES.getService(IEmailRuleCodeBaseService.class).store(data);
	}

}
