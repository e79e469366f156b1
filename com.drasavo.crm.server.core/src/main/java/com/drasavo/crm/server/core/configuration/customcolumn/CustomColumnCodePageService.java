/*
 * Serves the table page that lists custom column codes. Each call builds a fresh query object from
 * the page parameters and runs it with the caller's form data and custom column descriptors. The
 * nested query checks read access, then reads custom column rows joined to their code entries. It
 * filters them by code type, item key descriptor, custom table and visible partitions, and sorts
 * them by position.
 */
package com.drasavo.crm.server.core.configuration.customcolumn;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUcCustomColumn_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.configuration.code.CodePageService;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.customcolumn.CustomColumnCodeTablePageData;
import com.drasavo.crm.shared.core.configuration.customcolumn.CustomColumnCodeTablePageParam;
import com.drasavo.crm.shared.core.configuration.customcolumn.ICustomColumnCodePageService;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class CustomColumnCodePageService extends AbstractService implements ICustomColumnCodePageService {

  @Override
  public AbstractTablePageData getCustomColumnCodeTableData(CustomColumnCodeTablePageParam param,
      AbstractFormData formData,
      List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // A new query is built per request because it holds this request's parameters and its own
    // entity part and binds.
    CustomColumnCodeTablePageQuery pageQuery = new CustomColumnCodeTablePageQuery(param);

    return pageQuery.execute(formData, customColumns);
  }

  protected static class CustomColumnCodeTablePageQuery
      extends AbstractTablePageQuery<CustomColumnCodeTablePageData> {
    private final CustomColumnCodeTablePageParam m_param;

    /**
     * Root code entity part from the query builder; getCode() reads the code alias through it.
     */
    private final CodeBuilderParts.ICodeEntityPart m_entityPart;

    /**
     * Alias "c" for the custom column table, joined to the code alias in the query below.
     */
    private final BsiUcCustomColumn_aliased m_ucColumn;

    public CustomColumnCodeTablePageQuery(CustomColumnCodeTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
      m_ucColumn = new BsiUcCustomColumn_aliased("c");
    }

    public CustomColumnCodeTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }

    public BsiUcCustomColumn_aliased getUcColumn() {
      return m_ucColumn;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Read access is checked only against the current partition, not per returned row; failing
      // it aborts with a localized VetoException.
      if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Selects key, text in the session language, sort code, decimal value and partition-aware
      // active flag. A null domain key descriptor makes its condition compare the column with
      // itself, so any non-null value passes. A null custom table uid is compared with QL.NULL_KEY
      // instead. orderBy("3") sorts by the third selected column, position.
      return QL.select(QL.col(getCode().key, "columnUid"),
          QL.col(bsiutl_.ucText(getCode().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
          QL.col(getCode().sortcode, "position"),
          QL.col(getCode().valueDecimal, "width"),
          QL.col(bsiutl_.ucActive(getCode().key, getBinds().setUid(PartitionUid.get())), "active")).from(getUcColumn().TABLE)
              .joinImplicit(getUcColumn().joinUc, getCode().ALIAS)
              .where(
                  QL.eq(getCode().codeType, 106669L),
                  QL.eq(getUcColumn().itemKeyDescriptor, QL.coalesce(getBinds().setDomainKeyDescriptor(getParam().getDomainKeyDescriptor()), getUcColumn().itemKeyDescriptor)),
                  QL.eq(getUcColumn().customTableUid, QL.coalesce(getBinds().setUid(getParam().getCustomTableUid()), QL.NULL_KEY)),
                  QL.in(getCode().partitionUid, getBinds().setList(CodePageService.getVisiblePartitionUids(PartitionUid.get())))).orderBy("3").toContribution();

    }
  }

}
