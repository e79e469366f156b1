/*
 * Query-builder parts for the file import log. An entity part supplies the table clause and the
 * aliased names of BsiFileImportLog, and field parts bind fields of
 * InterfacesProcessedFilesSearchFormData to its columns. The field parts reach the alias only
 * through their parent entity part, so they must be created under the entity part of the same
 * query.
 */
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.interfaces.fileimport.BsiFileImportLog_aliased;
import com.drasavo.crm.shared.core.interfaces.InterfacesProcessedFilesSearchFormData;

import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class FileImportLogBuilderParts implements DataModelConstants {

  /**
   * Only holds nested types and is never instantiated.
   */
  private FileImportLogBuilderParts() {
  }

  public static class FileImportLogEntityPart extends AbstractJobEntityPart<IEntityPart> implements IFileImportLogEntityPart {

    /**
     * The null parent makes this entity part the top level of the query.
     */
    public FileImportLogEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getFileImportLog().TABLE;
    }

  }

  public static abstract class AbstractJobEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IFileImportLogEntityPart {
    private final BsiFileImportLog_aliased m_fileImportLog;

    protected AbstractJobEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // Each part asks the builder for an alias from the "FIL" base once, at construction. Every
      // column part under this entity reads its names through this object, so they all qualify
      // with the same alias.
      m_fileImportLog = new BsiFileImportLog_aliased(getBuilder().newAlias("FIL"));
    }

    @Override
    public BsiFileImportLog_aliased getFileImportLog() {
      return m_fileImportLog;
    }

    @Override
    public String getPrimaryAttribute() {
      // The aliased key serves as the entity's primary attribute in the built query.
      return m_fileImportLog.key;
    }
  }

  public interface IFileImportLogEntityPart extends IEntityPart {
    BsiFileImportLog_aliased getFileImportLog();
  }

  public static class ProcessedFromFieldPart extends AbstractColumnPartByField<IFileImportLogEntityPart, InterfacesProcessedFilesSearchFormData.ProcessedFrom> {
    public ProcessedFromFieldPart(IFileImportLogEntityPart parent, InterfacesProcessedFilesSearchFormData.ProcessedFrom data) {
      super(parent, data, 52);
    }

    @Override
    protected CharSequence columnClause() {
      // The From and To parts both point at evtProcessed. Which bound each applies comes from its
      // form data type and the value passed to the superclass, not from the column.
      return getParent().getFileImportLog().evtProcessed;
    }
  }

  public static class ProcessedToFieldPart extends AbstractColumnPartByField<IFileImportLogEntityPart, InterfacesProcessedFilesSearchFormData.ProcessedTo> {
    public ProcessedToFieldPart(IFileImportLogEntityPart parent, InterfacesProcessedFilesSearchFormData.ProcessedTo data) {
      super(parent, data, 56);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getFileImportLog().evtProcessed;
    }
  }

  public static class FileNameFieldPart extends AbstractColumnPartByField<IFileImportLogEntityPart, InterfacesProcessedFilesSearchFormData.FileName> {
    public FileNameFieldPart(IFileImportLogEntityPart parent, InterfacesProcessedFilesSearchFormData.FileName data) {
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      // Matches against the aliased fileName property of the import log.
      return getParent().getFileImportLog().fileName;
    }
  }

}
