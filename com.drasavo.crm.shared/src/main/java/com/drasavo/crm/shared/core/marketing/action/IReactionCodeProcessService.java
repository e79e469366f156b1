/*
 * Service for reaction codes. prepareCreate and load build form data from a ReactionCodeFormParam,
 * create and store take form data and return it, loadReactionCodeRows returns a List typed by the
 * CoreCodeRow subclass passed as its Class argument, and getReactionCodeTableData fills table
 * data.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import java.util.List;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IReactionCodeProcessService extends IService {

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(ReactionCodeFormParam input) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  <T extends CoreCodeRow> List<T> loadReactionCodeRows(Class<T> codeRowType) throws ProcessingException;

  AbstractFormData prepareCreate(ReactionCodeFormParam input) throws ProcessingException;

  /**
   * pageParam is a ReactionCodeTablePageParam, which holds only a group Uid.
   */
  AbstractTablePageData getReactionCodeTableData(ReactionCodeTablePageParam pageParam, AbstractFormData queryParam, List<CustomColumnDescriptor> columnDescriptors) throws ProcessingException;
}
