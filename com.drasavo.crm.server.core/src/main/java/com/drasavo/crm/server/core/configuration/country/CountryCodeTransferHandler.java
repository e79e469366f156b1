/*
 * Plugs country codes into configuration export and import. On export it loads a code's form data
 * by key within the current session partition. On import it passes the data to the process
 * service's create or store, so imported records go through the same permission checks and code
 * type cache reload as edits made in a form.
 */
package com.drasavo.crm.server.core.configuration.country;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeFormParam;
import com.drasavo.crm.shared.core.configuration.country.ICountryCodeProcessService;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class CountryCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key)
      throws ProcessingException {
    // The param is bound to the current partition, and the key set on it is the code uid handed in
    // by the export session.
    CountryCodeFormParam param = DomainRegistry.newFormParam(CountryCodeFormParam.class, PartitionUid.get());
    param.setKey(key);
    // load checks the read permission against this key and vetoes if it is not granted.
    return SERVICES.getService(ICountryCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data)
      throws ProcessingException {
    // create checks the create permission against the owner on the imported data; the returned
    // form data, which holds only the uid, is dropped.
    SERVICES.getService(ICountryCodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data)
      throws ProcessingException {
    // store checks the update permission against the code uid in the imported data, so that uid
    // must refer to an existing code.
    SERVICES.getService(ICountryCodeProcessService.class).store(data);
  }

}
