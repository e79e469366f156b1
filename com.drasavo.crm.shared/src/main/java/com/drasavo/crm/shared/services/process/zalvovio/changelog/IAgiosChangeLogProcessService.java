/*
 * Scout service contract for recording a change described by a ChangeLogAbstractBean and for
 * reading logged changes back as table rows. One logChangeValue overload takes an extra data
 * object alongside the bean. Table reads are narrowed by a SearchFilter and an access level, and
 * every method may throw ProcessingException.
 */
package com.drasavo.crm.shared.services.process.zalvovio.changelog;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.zalvovio.changelog.base.ChangeLogAbstractBean;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface IAgiosChangeLogProcessService extends IService {

  ChangeLogAbstractBean logChangeValue(ChangeLogAbstractBean bean) throws ProcessingException;

  ChangeLogAbstractBean logChangeValue(Object genericData, ChangeLogAbstractBean bean) throws ProcessingException;

  Object[][] getChangeLogTableData(SearchFilter filter, int accessLevel) throws ProcessingException;
}
