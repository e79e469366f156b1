/*
 * Registers the legal-entity persistence entities with their access rules, and adds the
 * legal-entity builder parts to the query builder. The two views get row-level constraints built
 * from the constraints of the entities they refer to: persons and companies for the legal-entity
 * view, users for the advisor view. The channel entity uses the default access check, is
 * partitioned by the legal-entity key and has no row-level constraint.
 */
package com.drasavo.crm.server.core.legalentity;

import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityDomain;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDomainSupport;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class LegalEntityServerDomain
    extends AbstractServerDomain
    implements ILegalEntityServerDomain {

  /**
   * The default constructor supplies a LegalEntityDomainSupport; the protected one lets a subclass
   * pass its own ILegalEntityDomain.
   */
  public LegalEntityServerDomain() {
    this(new LegalEntityDomainSupport());
  }

  protected LegalEntityServerDomain(ILegalEntityDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected ILegalEntityDomain getDomainSupport() {
    // Both constructors hand super an ILegalEntityDomain, which this cast relies on.
    return (ILegalEntityDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiLegalEntityView.class)
        .rowLevelConstraint(new BsiLegalEntityViewRowLevelConstraint()).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiLegalEntityAdvisorView.class)
        .rowLevelConstraint(new BsiLegalEntityAdvisorViewRowLevelConstraint()).build());
    // The partition is read from the key0 component of the legalEntityKey attribute.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiLegalEntityChannel.class)
        .accessCheckDefault()
        .partitionByLegalEntityKey("legalEntityKey.key0")
        .noRowLevelConstraint().build());
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // Registers every nested class of LegalEntityBuilderParts, including the
    // ILegalEntityEntityPart that the page service uses as its root part.
    ServerDomainRegistry.registerBuilderParts(LegalEntityBuilderParts.class.getDeclaredClasses());
  }

  protected static class BsiLegalEntityViewRowLevelConstraint
      extends AbstractRowLevelConstraint {

    public BsiLegalEntityViewRowLevelConstraint() {
      super(BsiLegalEntityView.class, null, null, null);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiLegalEntityView_aliased legalEntity = new BsiLegalEntityView_aliased(tableAlias);
      // A legal-entity row passes only when both constraints hold: the person constraint on its
      // personKey and the company constraint on its companyKey. Each receives the same access type
      // and partition attribute, and no permission name.
      return QL.and(
          // person
          RowLevelUtility.constraintFor(BsiPerson.class)
              .createConstraintOnForeignKey(accessType, legalEntity.personKey, partitionUidAttribute, null),
          // company
          RowLevelUtility.constraintFor(BsiCompany.class)
              .createConstraintOnForeignKey(accessType, legalEntity.companyKey, partitionUidAttribute, null));
    }
  }

  protected static class BsiLegalEntityAdvisorViewRowLevelConstraint
      extends AbstractRowLevelConstraint {

    public BsiLegalEntityAdvisorViewRowLevelConstraint() {
      super(BsiLegalEntityAdvisorView.class, null, null, null);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiLegalEntityAdvisorView_aliased legalEntityAdvisor = new BsiLegalEntityAdvisorView_aliased(tableAlias);
      // An advisor row is visible when the user constraint allows its advisorUserKey, so advisor
      // links follow user access rules.
      return QL.and(
          // user
          RowLevelUtility.constraintFor(BsiUser.class)
              .createConstraintOnForeignKey(accessType, legalEntityAdvisor.advisorUserKey, partitionUidAttribute, null));
    }
  }
}
