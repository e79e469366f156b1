/*
 * Builds a GlobalCustomTableDescriptor for one custom table from its BsiUcCustomTable entity. The
 * descriptor carries the search-required flag, the item key descriptor and the search form XML,
 * which is stored as compressed bytes and decompressed here. A null uid yields null rather than a
 * descriptor.
 */
package com.drasavo.crm.server.core.configuration.customtable;

import com.drasavo.crm.server.core.configuration.code.BsiUcCustomTable;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.customtable.GlobalCustomTableDescriptor;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.AbstractService;

public class CustomTableBaseService extends AbstractService implements ICustomTableBaseService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CustomTableBaseService.class);

  @Override
  public GlobalCustomTableDescriptor loadGlobalCustomTableDescriptor(Uid customTableUid) throws ProcessingException {
    if (customTableUid == null) {
      return null;
    }
    BsiUcCustomTable customTable = JPA.get(BsiUcCustomTable.class, customTableUid);
    boolean searchRequired = customTable.isSearchRequired();
    byte[] reportData = customTable.getReportData();

    GlobalCustomTableDescriptor desc = new GlobalCustomTableDescriptor();
    desc.setCustomTableUid(customTableUid);
    desc.setSearchRequired(BooleanUtility.nvl(searchRequired, true));
    desc.setReportKeyDescriptor(customTable.getItemKeyDescriptor());
    if (reportData != null) {
      try {
        // The stored report data holds the search form XML in compressed form, so it is
        // decompressed before being set on the descriptor.
        String searchFormXml = StringUtility.decompress(reportData);
        desc.setSearchFormXml(searchFormXml);
      }
      catch (Exception e) {
        // A payload that fails to decompress is only logged. The descriptor is still returned,
        // with its search form XML left unset.
        LOG.warn("unexpected exception while deserializing a custom report descriptor", e);
      }
    }
    return desc;
  }

}
