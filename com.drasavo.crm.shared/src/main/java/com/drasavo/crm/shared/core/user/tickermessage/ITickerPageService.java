/*
 * Declares the server calls that fill the ticker tables. One returns ticker rows and one returns
 * the per-recipient rows of a ticker, each taking its page parameter, the search form data and any
 * custom columns. A further call counts the unread messages of one user.
 */
package com.drasavo.crm.shared.core.user.tickermessage;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface ITickerPageService extends IService {
  AbstractTablePageData getTickerTableData(TickerTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTickerUserTableData(TickerUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  int getUnreadMessageCountForUser(UserKey userKey) throws ProcessingException;

}
