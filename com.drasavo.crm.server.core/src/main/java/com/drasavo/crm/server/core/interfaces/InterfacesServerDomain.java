/*
 * Registers the server-side pieces of the interfaces domain: query builder parts for the interface
 * and file-import logs, the JPA entities for the import and city stage tables, a city import
 * processor and a city file import job. Each override calls the inherited hook first and then adds
 * its own registrations to ServerDomainRegistry. The processor and the job are both keyed by the
 * same ImportCityInterfaceCode UID, which ties the job to the processor and its three stage bean
 * classes.
 */
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.interfaces.fileimport.BsiBadCity;
import com.drasavo.crm.server.core.interfaces.fileimport.BsiFileImport;
import com.drasavo.crm.server.core.interfaces.fileimport.BsiFileImportLog;
import com.drasavo.crm.server.core.interfaces.fileimport.BsiImportCity;
import com.drasavo.crm.server.core.interfaces.fileimport.BsiS1City;
import com.drasavo.crm.server.core.interfaces.fileimport.BsiS2City;
import com.drasavo.crm.server.core.interfaces.fileimport.ImportCityInterfacesProcessor;
import com.drasavo.crm.server.core.interfaces.fileimport.InterfacesJob;
import com.drasavo.crm.shared.core.configuration.sourcesystem.SourceSystemCodeType;
import com.drasavo.crm.shared.core.interfaces.IInterfacesDomain;
import com.drasavo.crm.shared.core.interfaces.InterfacesDomainSupport;

public class InterfacesServerDomain extends AbstractServerDomain implements IInterfacesServerDomain {

  /**
   * Id handed to the InterfacesJob registered in initializeJobs; public so other code can refer to
   * the same job.
   */
  public static final long CITY_IMPORT_JOB_ID = 114982L;

  public InterfacesServerDomain() {
    this(new InterfacesDomainSupport());
  }

  /**
   * Lets a different IInterfacesDomain be supplied; the public constructor passes a new
   * InterfacesDomainSupport.
   */
  protected InterfacesServerDomain(IInterfacesDomain domainSupport) {
    super(domainSupport);
  }

  /**
   * The cast holds because the constructors of this class only pass an IInterfacesDomain to super.
   */
  @Override
  protected IInterfacesDomain getDomainSupport() {
    return (IInterfacesDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // getDeclaredClasses hands over the member classes nested inside each parts class, not the
    // outer class itself.
    ServerDomainRegistry.registerBuilderParts(InterfacesLogBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(FileImportLogBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiGlobalInterfacesLog.class).build());
    // Each entity is built with its own options; the city import entity skips the row-level
    // constraint, while the two file-import entities below use the default access check and no
    // partition.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiImportCity.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiFileImport.class).accessCheckDefault().noPartition().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiFileImportLog.class).accessCheckDefault().noPartition().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiS1City.class).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiS2City.class).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiBadCity.class).build());
  }

  @Override
  protected void initializeInterfacesProcessor() {
    super.initializeInterfacesProcessor();
    // The stage-1, stage-2 and bad-row bean classes are given in that order alongside the
    // processor class.
    ServerDomainRegistry.registerInterfacesProcessor(SourceSystemCodeType.ImportFileCode.ImportCityInterfaceCode.UID, ImportCityInterfacesProcessor.class, BsiS1City.class, BsiS2City.class, BsiBadCity.class);
  }

  @Override
  protected void initializeJobs() {
    super.initializeJobs();
    // Uses the same source system UID as the processor registration above.
    ServerDomainRegistry.registerJob(new InterfacesJob(CITY_IMPORT_JOB_ID, "City File Import", SourceSystemCodeType.ImportFileCode.ImportCityInterfaceCode.UID, null)); //$NON-NLS-1$
  }
}
