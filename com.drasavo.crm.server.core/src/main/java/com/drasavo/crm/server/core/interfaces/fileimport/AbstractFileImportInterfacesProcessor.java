package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.server.core.csvimport.CsvSqlAdapter;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.interfaces.AbstractInterfacesProcessor;
import com.drasavo.crm.server.core.interfaces.IInterfacesBaseService;
import com.drasavo.crm.server.core.interfaces.IStage1Bean;
import com.drasavo.crm.server.core.interfaces.IStage2Bean;
import com.drasavo.crm.server.core.interfaces.IStageBadBean;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.fileimport.FileImportExtensionCodeType;
import com.drasavo.crm.shared.core.interfaces.fileimport.FileImportTypeCodeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.SERVICES;

/**
 * Imports files of one processor into its stage 1 table before the stage 1 run, then logs each
 * file after stage 2 post processing and renames it.
 */
public abstract class AbstractFileImportInterfacesProcessor<S1B extends AbstractPersistenceEntityWithCompositeKey<?> & IStage1Bean,
                                                            S2B extends AbstractPersistenceEntityWithCompositeKey<?> & IStage2Bean,
                                                            SBB extends AbstractPersistenceEntityWithCompositeKey<?> & IStageBadBean>
                                       extends AbstractInterfacesProcessor<S1B, S2B, SBB>
                                       implements IFileImportInterfacesProcessor {
	
	/**
	 * set the value, if you don't want to import a column.
	 */
	protected final String	IGNORE_COLUMN	= "null";
	/**
	 * Loaded in execDoS1PreProcessing; transferFileIntoS1Table, writeFileImportLog and renameFile
	 * dereference it, so they fail if no matching row was found.
	 */
	private BsiFileImport m_fileImport;
	/**
	 * Filled in the stage 1 pre processing and walked again in the stage 2 post processing, so the
	 * same files get logged that were imported.
	 */
	private Collection<File> m_notYetImportedFiles;
	private boolean m_checkAlreadyImportedFiles;
	
	public AbstractFileImportInterfacesProcessor(Class<? extends S1B> stage1BeanType, Class<? extends S2B> stage2BeanType, Class<? extends SBB> stageBadBeanType) {
		super(stage1BeanType, stage2BeanType, stageBadBeanType);
	}
	
	
	/**
	 * Override this method to configure the chunk size in the stage 1 -stage 2 partition.
	 * 
	 * @return 1000 by default
	 */
	@Override
	protected long getConfiguredChunkSize() {
		return 1000L;
	}

	/**
	 * The name of the groupKey column in the Stage1Table. This value will be used for the csv import.<br>
	 * <p>
	 * The groupkey is a column of the Stage 1 table that contains a regular groupkey which defines in which stage 2 table row the Stage 1 rows will
	 * be imported.
	 * </p>
	 * <p>
	 * If no groupKey-column and no groupKey-value are given, each Stage 1 row is inserted in its own Stage 2 row
	 * </p>
	 * 
	 */
	protected String getConfiguredGroupKeyColumnName() {
		return null;
	}

	/**
	 * The value of the groupKey column in the Stage1Table. This value is used to assign the stage1 rows to a stage 2 row.<br>
	 * <p>
	 * The groupkey is a column of the Stage 1 table that contains a regular groupkey which defines in which stage 2 table row the Stage 1 rows will
	 * be imported.
	 * </p>
	 * <p>
	 * If no groupkey-column and no groupkey value is given, each Stage 1 row is inserted inserted in its own stage 2 row
	 * </p>
	 * 
	 */
	protected CharSequence getConfiguredGroupKeyValue() {
		return null;
	}
	
	protected Uid getConfiguredSourceType(){
		return FileImportTypeCodeType.FileFromDatabaseCode.UID;
	}

	/**
	 * @return always needed: The ordered list of column names in the csv file (the order is important for the insertion and type casting)
	 */
	public abstract List<String> getColumnNames();

	/**
	 * the default implementation returns String, if <code>getColumnNames()</code> is not null
	 * 
	 * 
	 * @return optional: The ordered list of column types in the csv file (the order is important for the insertion and type casting) <br>
	 *         Possible types are string, number, date.
	 */
	public List<String> getColumnTypes() {
		// A null name list gives null types, which tells the CSV import that no type list is
		// given.
		if (getColumnNames() == null) {
			return null;
		}
		// One "string" per column, e.g. three column names give ["string","string","string"].
		List<String> columnTypeList = new ArrayList<>();
		for (int i = 0; i < getColumnNames().size(); i++) {
			columnTypeList.add("string");
		}
		return columnTypeList;
	}
	
	private String getGroupKeyColumnName() {
		return getConfiguredGroupKeyColumnName();
	}
	
	private CharSequence getGroupKeyValue() {
		return getConfiguredGroupKeyValue();
	}

	/**
	 * @return the primary key of the stage 1 table
	 */
	protected abstract String getPrimaryKeyColumnName();

	@Override
	public Uid getSourceTypeUid(){
		return getConfiguredSourceType();
	}
	
	/**
	 * @return the name of the stage 1 table
	 */
	protected abstract String getTableName();

	@Override
	public final void doImport(IJobRunDesc jobRunDesc, boolean checkAlreadyImportedFiles){
		// Must be set before doImportInternal, which reaches execDoS1PreProcessing where the flag
		// is read.
		m_checkAlreadyImportedFiles = checkAlreadyImportedFiles;
		doImportInternal(jobRunDesc);
	}

	@Override
	public final void doImport(InterfacesLoadKey oldLoadKey, IJobRunDesc jobRunDesc, boolean checkAlreadyImportedFiles){
		m_checkAlreadyImportedFiles = checkAlreadyImportedFiles;
		doImportInternal(oldLoadKey, jobRunDesc);
	}

	@Override
	protected void execDoS1PreProcessing() throws ProcessingException {
		super.execDoS1PreProcessing();
		CoreBinds binds = new CoreBinds();
		BsiFileImport_aliased f = new BsiFileImport_aliased("FI");
		// uniqueResult expects at most one import configuration per processor uid.
		m_fileImport = binds.applyQueryParameters(
				JPA.createSuperUserSQL92Query(BsiFileImport.class, QL.
						select(f.ALIAS).
						from(f.TABLE).
						where(QL.eq(f.sourceSystemUid, binds.setUid(this.getInterfacesProcessorUid())))))
				.uniqueResult();
		m_notYetImportedFiles = SERVICES.getService(IInterfacesBaseService.class).getInterfacesProcessorNotYetImportedFiles(this.getInterfacesProcessorUid());

		for (File file : m_notYetImportedFiles) {
			// With the check on, one file that is already imported fails the whole run before any
			// further file is transferred.
			if (m_checkAlreadyImportedFiles && isFileAlreadyImported(file)) {
				throw new ProcessingException(this.getClass().getSimpleName() + " [interfacesProcessorUid = " + getInterfacesProcessorUid().unwrap() +
						"] file " + file.getName() + " already imported");
			}
			transferFileIntoS1Table(file);
		}
	}

	protected boolean isFileAlreadyImported(File file) {
		return isFileAlreadyImported(file.getName());
	}
	
	protected boolean isFileAlreadyImported(String fileName) {
		Collection<String> alreadyImportedFiles = SERVICES.getService(IInterfacesBaseService.class).getInterfacesProcessorImportedFiles(getInterfacesProcessorUid());
		// A null or empty list means no file counts as imported.
		if (alreadyImportedFiles == null || alreadyImportedFiles.isEmpty()) return false;
		// Only the file name is compared, so a file with the same name in another folder counts as
		// already imported.
		return alreadyImportedFiles.contains(fileName);
	}

	private void transferFileIntoS1Table(File file) throws ProcessingException {
		// An empty encoding becomes null and a missing header count becomes 0; the delimiters are
		// unescaped first so that a configured "\t" becomes a real tab.
		CsvSqlAdapter.importDataIntoTable(
				file,
				StringUtility.isNullOrEmpty(m_fileImport.getFileEncoding()) ? null : m_fileImport.getFileEncoding(),
				null,
				m_fileImport.getHeaderLines() == null ? 0 : m_fileImport.getHeaderLines().intValue(),
				StringUtility.unescapeWhitespace(m_fileImport.getColumnDelimiter()),
				StringUtility.unescapeWhitespace(m_fileImport.getTextDelimiter()),
				this.getTableName(),
				this.getPrimaryKeyColumnName(),
				this.getGroupKeyColumnName(),
				this.getGroupKeyValue(),
				null,
				this.getColumnNames(),
				this.getColumnTypes(),
				false
				);
	}


	@Override
	protected void execDoS2PostProcessing() throws ProcessingException {
		super.execDoS2PostProcessing();
		for (File file : m_notYetImportedFiles) {
			writeFileImportLog(file);
			// Only files read from the file system are renamed; the uid is compared by reference.
			if (getSourceTypeUid() == FileImportTypeCodeType.FileFromFileSystemCode.UID) {
				renameFile(file);
			}
		}
	}
	
	private void writeFileImportLog(File file) {
		BsiFileImportLog fileImportLog = ServerDomainRegistry.newJPAEntity(BsiFileImportLog.class);
		fileImportLog.setFileName(file.getName());
		fileImportLog.setEvtProcessed(new Date());
		fileImportLog.setFileImportKey(m_fileImport.getKey());
		fileImportLog.setInterfacesLoadKey(getInterfacesLoadKey());
		JPA.persist(fileImportLog);
	}
	
	private void renameFile(File file) {
		String fileExtension = (CODES.getCodeType(FileImportExtensionCodeType.class)).getCode(m_fileImport.getFileImportExtensionUid()).getExtKey();
		
		// Strips the extension and its dot, e.g. "data.csv" with extension "csv" gives "data"; the
		// name must end in that extension or the cut is wrong.
		String newFileName = file.getName().substring(0, file.getName().length() - fileExtension.length() - 1);
		String nameSuffix = m_fileImport.getNameSuffix() == null ? "" : m_fileImport.getNameSuffix(); 
		// Renamed to name + suffix + "." + extension, e.g. "data_done.csv" with suffix "_done";
		// the return value of renameTo is ignored.
		file.renameTo(new File(file.getParent() + "\\" + newFileName + nameSuffix + "." + fileExtension));
	}

}
