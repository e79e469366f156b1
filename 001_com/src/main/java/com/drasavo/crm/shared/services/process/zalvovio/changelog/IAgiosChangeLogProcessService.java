package com.drasavo.crm.shared.services.process.zalvovio.changelog;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.crm.shared.services.process.zalvovio.changelog.base.ChangeLogAbstractBean;
import com.drasavo.scout.shared.services.common.sql.SearchFilter;

public interface IAgiosChangeLogProcessService extends IService {

  ChangeLogAbstractBean logChangeValue(ChangeLogAbstractBean bean) throws ProcessingException;

  ChangeLogAbstractBean logChangeValue(Object genericData, ChangeLogAbstractBean bean) throws ProcessingException;

  Object[][] getChangeLogTableData(SearchFilter filter, int accessLevel) throws ProcessingException;
}
