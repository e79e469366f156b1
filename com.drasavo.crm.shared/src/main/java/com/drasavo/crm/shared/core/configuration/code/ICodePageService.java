package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Reads codes from the code table.
 */
public interface ICodePageService extends IService {

  /**
   * The param carries the code type, parent and partition. customColumns lists added columns.
   */
  AbstractTablePageData getCodeTableData(CodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPartitionCodeTableData(PartitionCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * @return the code of the code type with the text (in the current language), null if none
   */
  Uid findCodeUid(String text, long codeTypeId) throws ProcessingException;

  /**
   * @return the codes of the code type visible in the current partition, in the current language,
   *         ordered by sort number and text
   */
  <T extends CoreCodeRow> List<T> loadCodeDataByCodeTypeId(long codeTypeId, Class<T> codeRowType) throws ProcessingException;
}
