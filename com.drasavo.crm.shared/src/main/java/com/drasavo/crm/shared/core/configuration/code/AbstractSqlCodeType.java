package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.common.CoreUtility;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.service.SERVICES;

/**
 * Code type whose codes are maintained in the code table (read through {@link ICodePageService} in the
 * current partition and language); the codes it declares as nested classes (built-in codes) are there even where
 * the table lacks them. Subclasses declare <code>public static final long ID</code> and
 * may create their own codes ({@link #createCode(CoreCodeRow)}) from their own row type
 * ({@link #getConfiguredCodeRowType()}).
 */
public abstract class AbstractSqlCodeType<C extends ICoreCode> extends AbstractCoreCodeType<C> implements ICoreCodeTypeWithConfiguration<C> {
  private static final long serialVersionUID = 1L;

  public AbstractSqlCodeType() {
    super();
  }

  @Override
  protected CoreCodeRow[] execLoadCodes() throws ProcessingException {
    List<CoreCodeRow> rows = new ArrayList<CoreCodeRow>();
    ICodePageService svc = SERVICES.getService(ICodePageService.class);
    if (svc != null) {
      rows.addAll(svc.loadCodeDataByCodeTypeId(CoreUtility.getCodeTypeId(getClass()), getConfiguredCodeRowType()));
    }
    Set<Uid> keys = new HashSet<Uid>();
    for (CoreCodeRow row : rows) {
      keys.add(row.getKey());
    }
    for (CoreCodeRow row : super.execLoadCodes()) {
      if (!keys.contains(row.getKey())) {
        rows.add(row);
      }
    }
    return rows.toArray(new CoreCodeRow[rows.size()]);
  }

  @Override
  public CalcValueType getCalcValueType() {
    return CalcValueType.NONE;
  }

  @Override
  public boolean isCalcValueLookupCall() {
    return getCalcValueLookupCall() != null;
  }

  @Override
  public LookupCall getCalcValueLookupCall() {
    return null;
  }

  @Override
  public ICodeFolder getCodeFolder() {
    return null;
  }

  @Override
  public boolean isVisibleForUse(CodeFolderUse use) {
    return getCodeFolder() != null;
  }

  @Override
  public ConfigurationType getConfigurationType() {
    return ConfigurationType.PARTITIONED;
  }

  @Override
  public boolean isFixedSorting() {
    return false;
  }

  @Override
  public boolean isMovable() {
    return false;
  }
}
