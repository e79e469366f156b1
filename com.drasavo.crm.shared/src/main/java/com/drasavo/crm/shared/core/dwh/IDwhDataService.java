/*
 * Declares the service that reads data warehouse values: single values, values for several time
 * ranges, top values per entity and values per group, each for an index uid and a user key. It
 * also rebuilds indexes and supplies the data of the index table page.
 */
package com.drasavo.crm.shared.core.dwh;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import java.util.List;
import java.util.Collection;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.service.IService;

public interface IDwhDataService extends IService {

  boolean isEmpty() throws ProcessingException;

  DwhValue getValue(Uid indexUid, DwhTimeRange tr, Uid dataRangeUid, UserKey userKey) throws ProcessingException;

  DwhValue[] getValues(Uid indexUid, DwhTimeRange[] trArray, Uid dataRangeUid, UserKey userKey) throws ProcessingException;

  DwhValue[] getValuePerEntity(Uid indexUid, DwhTimeRange tr, Uid dataRangeUid, UserKey userKey, int topCount, ValuePerEntityFilter filter) throws ProcessingException;

  DwhValue[] getValuePerGroup(Uid indexUid, DwhTimeRange tr, DwhDataRangeFilter filter, UserKey userKey) throws ProcessingException;

  /**
   * Unlike the loading methods, this declares no checked exception.
   */
  DwhTimeRange resolveTimeRangeForPIT(Uid indexUid, DwhTimeRange tr);

  void rebuildIndexes(Collection<Uid> indexUidList) throws ProcessingException;

  /**
   * Returns the base page data type, so callers must cast to the concrete page data.
   */
  AbstractTablePageData getDwhIndexTableData(DwhIndexTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
